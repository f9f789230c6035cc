#!/usr/bin/env python3
"""Reads the project's data-binding classes (app/databinding, app/app/databinding, app/databinding2)
and com/mibevo/mall/DataBinderMapperImpl.java into one model that binding-layouts.py and
binding-check.py share.

For every class that calls mapBindings: the bindings array size, the id-only views (the
SparseIntArray handed to mapBindings: numeric or R.id key -> slot), the view class each slot is
cast to, which slots are the root / id-only / tag-bound ("binding_N"), and the names that the
superclass constructor gives the slots it receives. For every abstract base: its constructor
parameters. From the mapper: layout name -> class.
"""
import os, re, glob

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(BASE, 'src/main/java')
DIRS = ['app/databinding', 'app/app/databinding', 'app/databinding2']
MAPPER = os.path.join(SRC, 'com/mibevo/mall/DataBinderMapperImpl.java')

DEFAULT_PKGS = ['android.widget', 'android.view', 'android.webkit', 'java.lang']
KNOWN_ANDROID = {
    'View': 'android.view.View', 'ViewGroup': 'android.view.ViewGroup', 'ViewStub': 'android.view.ViewStub',
    'SurfaceView': 'android.view.SurfaceView', 'TextureView': 'android.view.TextureView',
    'WebView': 'android.webkit.WebView',
}


def strip_comments(text):
    text = re.sub(r'/\*.*?\*/', lambda m: ' ' * 0 + '\n' * m.group(0).count('\n'), text, flags=re.S)
    return re.sub(r'//[^\n]*', '', text)


def resolve(simple, imports, pkg):
    if simple is None:
        return None
    simple = simple.strip()
    if '.' in simple and simple[0].islower():
        return simple
    head = simple.split('.')[0]
    if head in imports:
        return imports[head] + simple[len(head):]
    if simple in KNOWN_ANDROID:
        return KNOWN_ANDROID[simple]
    return 'android.widget.' + simple if simple[0].isupper() else simple


def split_args(s):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '(<[':
            depth += 1
        elif ch in ')>]':
            depth -= 1
        if ch == ',' and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip():
        out.append(cur.strip())
    return out


def find_call(text, start):
    """text[start] is '('; return the inside of the balanced parentheses."""
    depth = 0
    for i in range(start, len(text)):
        if text[i] == '(':
            depth += 1
        elif text[i] == ')':
            depth -= 1
            if depth == 0:
                return text[start + 1:i]
    return text[start + 1:]


CAST = re.compile(r'^\(\s*([\w.]+)\s*\)\s*(\w+)\s*\[\s*(\d+)\s*\]$')


def parse_file(path):
    raw = open(path, encoding='utf-8').read()
    text = strip_comments(raw)
    pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', text, re.M).group(1)
    imports = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', text, re.M):
        imports[m.group(1).rsplit('.', 1)[1]] = m.group(1)
    cm = re.search(r'\b(abstract\s+)?class\s+(\w+)\s+extends\s+([\w.]+)', text)
    c = {'path': os.path.relpath(path, BASE), 'pkg': pkg, 'name': cm.group(2), 'abstract': bool(cm.group(1)),
         'extends': cm.group(3), 'extends_fq': resolve(cm.group(3), imports, pkg), 'imports': imports}
    c['fq'] = pkg + '.' + c['name']
    # constructor parameters of an abstract base: (component, root, localFieldCount, T name, ...)
    ctor = re.search(r'(?:public|protected)\s+' + c['name'] + r'\s*\(', text)
    c['params'] = []
    if ctor:
        args = split_args(find_call(text, ctor.end() - 1))
        for a in args[3:]:
            a = re.sub(r'@\w+(\([^)]*\))?\s*', '', a).replace('final ', '').strip()
            t, n = a.rsplit(None, 1)
            c['params'].append((resolve(t, imports, pkg), n))
    mb = re.search(r'mapBindings\s*\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)\s*,\s*([\w.]+)\s*,\s*([\w.]+)\s*\)', text)
    if not mb:
        c['concrete'] = False
        return c
    c['concrete'] = True
    c['size'] = int(mb.group(1))
    idvar = mb.group(3).split('.')[-1]
    ids = []
    for m in re.finditer(r'\b' + re.escape(idvar) + r'\s*\.\s*put\s*\(\s*([\w.]+)\s*,\s*(\d+)\s*\)', text):
        key = m.group(1)
        if key.isdigit():
            ids.append((int(key), None, int(m.group(2))))
        else:
            ids.append((None, key.split('.')[-1], int(m.group(2))))
    c['ids'] = ids
    # the constructor taking Object[]: its super(...) call and field casts
    casts = {}
    for m in re.finditer(r'\(\s*([\w.]+)\s*\)\s*(\w+)\s*\[\s*(\d+)\s*\]', text):
        t = resolve(m.group(1), imports, pkg)
        casts.setdefault(int(m.group(3)), set()).add(t)
    c['casts'] = {k: sorted(v) for k, v in casts.items()}
    sup = []
    for m in re.finditer(r'\bsuper\s*\(', text):
        args = split_args(find_call(text, m.end() - 1))
        if len(args) >= 3:
            for a in args[3:]:
                cm2 = CAST.match(a)
                sup.append((resolve(cm2.group(1), imports, pkg), int(cm2.group(3))) if cm2 else (None, a))
            break
    c['super_args'] = sup
    fields = {}
    for m in re.finditer(r'(?:this\s*\.\s*)?(\w+)\s*=\s*\(\s*([\w.]+)\s*\)\s*\w+\s*\[\s*(\d+)\s*\]', text):
        fields[int(m.group(3))] = (m.group(1), resolve(m.group(2), imports, pkg))
    c['own_fields'] = fields
    c['settag_null'] = re.findall(r'(?:this\s*\.\s*)?(\w+)\s*\.\s*setTag\s*\(\s*null\s*\)', text)
    c['layout_refs'] = re.findall(r'R\.layout\.(\w+)', text)
    return c


def load():
    classes = {}
    for d in DIRS:
        for p in sorted(glob.glob(os.path.join(SRC, d, '*.java'))):
            c = parse_file(p)
            classes[c['fq']] = c
    # the mapper: layout -> class simple name (all in app.databinding via imports)
    mt = strip_comments(open(MAPPER, encoding='utf-8').read())
    mimports = {m.group(1).rsplit('.', 1)[1]: m.group(1) for m in re.finditer(r'^\s*import\s+([\w.]+)\s*;', mt, re.M)}
    layouts = {}
    for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new (\w+)\(', mt):
        layouts[m.group(1)] = mimports.get(m.group(2), 'app.databinding.' + m.group(2))
    all_layouts = re.findall(r'layoutIdsByResource\.put\(R\.layout\.(\w+),', mt)
    return classes, layouts, all_layouts


def slot_roles(c):
    """slot -> 'root' | 'id' | 'tag' for a concrete class."""
    roles = {0: 'root'}
    for _, _, i in c['ids']:
        roles[i] = 'id'
    for i in range(1, c['size']):
        roles.setdefault(i, 'tag')
    return roles


def base_names(c, classes):
    """slot -> field name given by the superclass constructor (if the superclass is in the tree)."""
    base = classes.get(c['extends_fq'])
    out = {}
    if not base or not base['params']:
        return out
    for (t, idx), (pt, pn) in zip(c['super_args'], base['params']):
        if isinstance(idx, int):
            out[idx] = pn
    return out


if __name__ == '__main__':
    import json, sys
    classes, layouts, all_layouts = load()
    json.dump({'classes': classes, 'layouts': layouts}, sys.stdout, indent=1, default=list)


def fix_same_package(classes):
    for c in classes.values():
        same = c['pkg'] + '.' + c['extends']
        if same in classes:
            c['extends_fq'] = same


# ---------------------------------------------------------------------------------------------
# Names. Views with a numeric id need one resource name per id; the binding base classes that
# are missing need field names. Both come from the field names the code already gives a slot.

def snake(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name)
    s = re.sub(r'([A-Z]+)([A-Z][a-z])', r'\1_\2', s)
    return s.lower()


def camel(name):
    parts = name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


IMG = ('ImageView', 'RoundImageView', 'CircleImageView', 'ShapeableImageView', 'AppCompatImageView', 'ImageButton')


def category(t):
    s = (t or '').rsplit('.', 1)[-1]
    if s in IMG or s.endswith('ImageView'):
        return 'img'
    if 'Recycler' in s or s in ('ListView', 'GridView'):
        return 'list'
    if 'EditText' in s:
        return 'edit'
    if s in ('TextView', 'Button', 'CheckBox', 'CheckedTextView', 'RadioButton', 'AppCompatTextView', 'Switch',
             'SwitchCompat') or s.endswith('TextView'):
        return 'text'
    if s.endswith('Layout') or s in ('ViewGroup',):
        return 'layout'
    return 'other:' + s


def name_category(n):
    low = n.lower()
    if re.search(r'(image|avatar|icon|^iv|img|logo|pic|cover|photo|arrow)', low):
        return 'img'
    if re.search(r'(recycler|list$|^rv|list[A-Z0-9]?)', n if n[:1].islower() else low) or low.endswith('list'):
        return 'list'
    if re.search(r'(input|^et[A-Z_]|edit(?!or))', n):
        return 'edit'
    if re.search(r'(layout|container|row$|frame|panel|^ll|block|section|group$|box$)', low):
        return 'layout'
    if re.search(r'(text|title|label|^tv|button|btn|badge|hint|tip|desc|name|price|count|num)', low):
        return 'text'
    return None


def match_names(positions, names):
    """positions: [(slot, type)], names: ordered list -> {slot: name}; names go to a position of
    the category their name suggests, in order, the rest in order."""
    out, free = {}, list(positions)
    left = []
    for n in names:
        cat = name_category(n)
        hit = next((p for p in free if cat and category(p[1]) == cat), None)
        if hit:
            out[hit[0]] = n; free.remove(hit)
        else:
            left.append(n)
    for n in left:
        if not free:
            break
        out[free[0][0]] = n; free.pop(0)
    return out


TYPE_WORD = {'text': 'text', 'img': 'image', 'list': 'list', 'edit': 'input', 'layout': 'layout'}


def fallback_name(t, slot):
    cat = category(t)
    w = TYPE_WORD.get(cat) or camel(snake(cat.split(':')[1]))
    w = w[:1].lower() + w[1:]
    return '%s%d' % (w, slot)


def kotlin_names(c, base, kts):
    names = []
    for p, t in kts.items():
        if re.search(r'\b(%s|%s)\b' % (base, c['name']), t):
            t = re.sub(r'^\s*import .*$', '', t, flags=re.M)
            for n in re.findall(r'\b(?:[a-z]\w*Binding|binding)\??\.([a-z]\w*)\b(?!\s*\()', t):
                if n not in names:
                    names.append(n)
    return names


NOT_VIEWS = {'root', 'lifecycleOwner', 'viewModel', 'vm', 'apply', 'let', 'also', 'run', 'model', 'executePendingBindings',
             'invalidateAll', 'unbind', 'setVariable', 'isVisible', 'context', 'data', 'entity'}


def assign_names(classes):
    """-> (idnames: numeric id -> resource name, fields: class fq -> {slot: field name} for the
    classes whose superclass is missing)."""
    import glob as _g
    kts = {p: open(p, encoding='utf-8').read() for p in _g.glob(os.path.join(SRC, '**/*.kt'), recursive=True)}
    votes = {}
    for c in classes.values():
        if not c['concrete']:
            continue
        bn = base_names(c, classes)
        for num, sym, i in c['ids']:
            # a name this script made up for a base it wrote (<type><slot>) is no vote
            if num and i in bn and bn[i] != fallback_name((c['casts'].get(i) or ['android.view.View'])[0], i):
                votes.setdefault(num, []).append(bn[i])
            if num and i in c['own_fields']:
                votes.setdefault(num, []).append(c['own_fields'][i][0])
    def pick(num):
        v = votes.get(num)
        if not v:
            return None
        return sorted(set(v), key=lambda n: (-v.count(n), n))[0]
    fields, fallback = {}, set()
    for c in sorted(classes.values(), key=lambda c: c['fq']):
        if not c['concrete'] or c['extends_fq'] in classes or c['extends'] == 'ViewDataBinding':
            continue
        roles = slot_roles(c)
        own = {n for n, _ in c['own_fields'].values()}
        f = {}
        idpos, tagpos = [], []
        for t, i in c['super_args']:
            if roles.get(i) == 'id':
                num, sym = next(((a, b) for a, b, s in c['ids'] if s == i))
                if sym:
                    f[i] = camel(sym)
                elif pick(num):
                    f[i] = pick(num)
                else:
                    idpos.append((i, t))
            else:
                tagpos.append((i, t))
        st = [n for n in c['settag_null'] if n not in own]
        f.update(match_names(sorted(tagpos), st))
        kn = [n for n in kotlin_names(c, c['extends'], kts) if n not in NOT_VIEWS and n not in f.values()]
        f.update(match_names(idpos, kn))
        for t, i in c['super_args']:
            if i not in f:
                f[i] = fallback_name(t, i)
                fallback.add((c['fq'], i))
        # one name per field
        seen = {}
        for i in [i for _, i in c['super_args']]:
            n = f[i]
            if n in seen:
                f[i] = n + str(i)
            seen[f[i]] = i
        fields[c['fq']] = f
        for num, sym, i in c['ids']:
            if num and i in f and (c['fq'], i) not in fallback:
                votes.setdefault(num, []).append(f[i])
    idnames, used = {}, set()
    allnums = sorted({num for c in classes.values() if c['concrete'] for num, _, _ in c['ids'] if num})
    for num in allnums:
        n = pick(num)
        if not n:
            # an id-only slot the Impl holds itself without a field name: fall back to type + id
            c_t = next((c['casts'].get(i, ['android.view.View'])[0] for c in classes.values() if c['concrete']
                        for nn, _, i in c['ids'] if nn == num), 'android.view.View')
            n = re.sub(r'\d+$', '', fallback_name(c_t, 0)) + '_%04x' % (num & 0xffff)
        s = snake(n)
        base_s, k = s, 2
        while s in used:
            s = '%s_%d' % (base_s, k); k += 1
        used.add(s)
        idnames[num] = s
    return idnames, fields
