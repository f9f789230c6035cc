#!/usr/bin/env python3
"""Writes the abstract binding base classes that a binding class extends but that are not in the
tree, in the form of the bases that are (e.g. app/databinding/CodeInputBinding.java): one public
final field per view the subclass passes to super(...) (type = the subclass's cast there), the
constructor taking them in that order, a @Bindable field and an abstract setter for each variable
setter the subclass overrides, and the static tables a subclass reads without declaring them.

usage: python3 tools/binding-bases.py [--force]   (an existing file is kept unless --force)
Field names: tools/binding_model.assign_names (names the subclass uses for the slot, the Kotlin
callers' binding.<name>, else <type><slot>).
"""
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import binding_model as bm

VDB_METHODS = {'setVariable', 'setLifecycleOwner'}


def simple(t):
    return t.rsplit('.', 1)[-1]


def main():
    force = '--force' in sys.argv
    classes, _, _ = bm.load()
    bm.fix_same_package(classes)
    idnames, fields = bm.assign_names(classes)
    written = []
    for fq, f in sorted(fields.items()):
        c = classes[fq]
        path = os.path.join(bm.SRC, c['pkg'].replace('.', '/'), c['extends'] + '.java')
        if os.path.exists(path) and not force:
            continue
        raw = bm.strip_comments(open(os.path.join(bm.BASE, c['path']), encoding='utf-8').read())
        imports = set(['android.view.View', 'androidx.annotation.NonNull', 'androidx.databinding.ViewDataBinding'])
        views = []
        for t, i in c['super_args']:
            views.append((t, f[i]))
        # variable setters the subclass overrides, and the field each stores into
        setters, bindables = [], []
        declared = set(re.findall(r'^\s*(?:public|private|protected)\s+(?:static\s+)?(?:final\s+)?[\w.<>\[\]]+\s+(\w+)\s*[;=]', raw, re.M))
        for m in re.finditer(r'@Override\s+public\s+void\s+(set\w+)\s*\(\s*(?:@\w+\s+)?([\w.<>]+)\s+(\w+)\s*\)\s*\{(.*?)\n\s*\}', raw, re.S):
            name, ptype, pname, body = m.groups()
            if name in VDB_METHODS:
                continue
            t = bm.resolve(ptype, c['imports'], c['pkg'])
            if ptype[0].islower() and '.' not in ptype:
                t = ptype  # primitive
            setters.append((name, t, pname))
            fm = re.search(r'this\s*\.\s*(\w+)\s*=\s*' + re.escape(pname) + r'\s*;', body)
            if fm and fm.group(1) not in declared:
                bindables.append((t, fm.group(1)))
        statics = []
        if not re.search(r'\bsIncludes\b\s*[;=]', raw) and re.search(r'\bsIncludes\b', raw):
            statics.append('sIncludes')
        uses_dirty = re.search(r'\bmDirtyFlags\b', raw) and not re.search(r'long\s+mDirtyFlags\b', raw)
        for t, _ in views + bindables:
            if '.' in t:
                imports.add(t)
        for _, t, _ in setters:
            if '.' in t:
                imports.add(t)
        if setters:
            imports.add('androidx.annotation.Nullable')
        if bindables:
            imports.add('androidx.databinding.Bindable')
        if statics:
            imports.update(['android.util.SparseIntArray', 'androidx.annotation.Nullable', 'com.mibevo.mall.R'])
        imports = {i for i in imports if not i.startswith('java.lang.') and i.rsplit('.', 1)[0] != c['pkg']}
        by_simple = {}
        for i in imports:
            by_simple.setdefault(simple(i), []).append(i)
        def ty(t):
            return simple(t) if '.' in t and len(by_simple.get(simple(t), [])) == 1 else t
        imports = sorted(i for i in imports if len(by_simple[simple(i)]) == 1)
        groups = [[i for i in imports if i.startswith('android.')], [i for i in imports if i.startswith('androidx.')],
                  [i for i in imports if not i.startswith(('android.', 'androidx.'))]]
        out = ['package %s;' % c['pkg'], '']
        for g in groups:
            if g:
                out += ['import %s;' % i for i in g] + ['']
        desc = 'Base of %s: the views it binds%s.' % (c['name'], ' and its variable' + ('s' if len(setters) > 1 else '') if setters else '')
        out += ['/**', ' * %s The subclass passes the views to the' % desc,
                ' * constructor in the order of the fields.', ' */',
                'public abstract class %s extends ViewDataBinding {' % c['extends']]
        if statics:
            ids = [(n, i) for (t, i) in c['super_args'] for n in [f[i]]]
            out += ['', '    @Nullable', '    public static final ViewDataBinding.IncludedLayouts sIncludes = null;',
                    '    @Nullable', '    public static final SparseIntArray sViewsWithIds;', '    static {',
                    '        // Every view is found by its id; slot 0 is the root.',
                    '        sViewsWithIds = new SparseIntArray();']
            out += ['        sViewsWithIds.put(R.id.%s, %d);' % (bm.snake(n), i) for n, i in ids]
            out += ['    }']
        if uses_dirty:
            out += ['', '    /** Starts with every bit set, so the first pass binds everything. */', '    public long mDirtyFlags = -1L;']
        for t, n in views:
            out += ['', '    @NonNull', '    public final %s %s;' % (ty(t), n)]
        for t, n in bindables:
            out += ['', '    @Bindable', '    @Nullable' if '.' in t else '', '    protected %s %s;' % (ty(t), n)]
            if out[-2] == '':
                del out[-2]
        params = ''.join('\n            , %s %s' % (ty(t), n) for t, n in views)
        out += ['', '    public %s(Object _bindingComponent, View _root, int _localFieldCount%s) {' % (c['extends'], params),
                '        super(_bindingComponent, _root, _localFieldCount);']
        out += ['        this.%s = %s;' % (n, n) for _, n in views]
        out += ['    }']
        for name, t, pname in setters:
            out += ['', '    public abstract void %s(%s%s %s);' % (name, '@Nullable ' if '.' in t else '', ty(t), pname)]
        for t, n in bindables:
            g = 'get' + n[:1].upper() + n[1:]
            if not re.search(r'\b%s\s*\(' % g, raw):
                out += ['', '    @Nullable' if '.' in t else '', '    public %s %s() {' % (ty(t), g), '        return %s;' % n, '    }']
                if out[-4] == '':
                    del out[-4]
        out += ['}', '']
        open(path, 'w', encoding='utf-8').write('\n'.join(out))
        written.append(os.path.relpath(path, bm.BASE))
    print('wrote %d base classes' % len(written))
    for w in written:
        print(' ', w)


if __name__ == '__main__':
    main()
