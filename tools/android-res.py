#!/usr/bin/env python3
"""Android part of the Maven build; runs in generate-sources (exec-maven-plugin), after
maven-dependency-plugin:copy-dependencies has copied every AAR to target/aar/.

 1. unzips each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into
    target/classes, which both kotlinc and javac have on their class path; a library still on the
    old support library (uCrop) gets its support names rewritten to AndroidX, as Jetifier does;
 2. rewrites the AARs' res/ (written for aapt2) into a form Debian's aapt (v1, Android 10)
    accepts: <id>, <macro>, <dimen>NN%</dimen>, @id before @+id, duplicate/redefined styleable
    attrs, android: attrs newer than API 29, res dirs -v30 and up (log: target/aar-res-fixes.txt);
 3. runs aapt: target/app.ap_ (resources.arsc + binary XML) and R.txt (command: target/aapt-command.txt);
    writes R.java for the app and for every AAR package (its own R.txt symbols, the app's ids)
    into target/generated-sources/r (symbols that no longer exist: target/r-missing.txt);
 4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 0. links src/main/java and stubs/java, less the files that README.md's list "Out of the build"
    names, into target/generated-sources/app (the source root of kotlinc and javac); the files that
    import Room's Entity, Dao or Database go to target/generated-sources/room instead (kapt's input,
    then also compiled);
 the app's res/ is copied to target/res-app with values/public.xml kept to names that are defined
 (values/public*.xml pin the ids that com/mibevo/mall/R.java and R$drawable.java give; aapt refuses a pin
 of an undefined name), and R for com.solbebex.baselib and com.mibevo.loggertools is written with
 the symbols of their hand-written R.java, which stay out of the build.
usage: android-res.py BASEDIR TARGETDIR ANDROID_ALL_JAR
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
android_jar = sys.argv[3]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
aar_dir, classes = os.path.join(target, 'aar'), os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources/r')

def package_of(manifest_file):
    m = re.search(r'package="([^"]+)"', open(manifest_file, encoding='utf-8').read())
    return m.group(1) if m else None

# 0. the source tree
def excluded_globs():
    out, on = [], False
    # OUT_OF_BUILD=FILE reads the list from another file of README.md's form (a trial build)
    for line in open(os.environ.get('OUT_OF_BUILD') or os.path.join(base, 'README.md'), encoding='utf-8'):
        if line.startswith('## '): on = line.strip() == '## Out of the build'
        elif on:
            m = re.match(r'- `([^`]+)`', line)
            if m: out.append(re.escape(m.group(1)).replace(r'\*\*', '.*').replace(r'\*', '[^/]*'))  # ** crosses folders
    return out
globs = excluded_globs()
app_src, room_src = os.path.join(target, 'generated-sources/app'), os.path.join(target, 'generated-sources/room')
ROOM = re.compile(r'^import androidx\.room\.(Entity|Dao|Database)$', re.M)
for d in (app_src, room_src): shutil.rmtree(d, ignore_errors=True)
for top in ('src/main/java', 'stubs/java'):
    for root, _, files in os.walk(os.path.join(base, top)):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), base)
            if any(re.fullmatch(g, rel) for g in globs): continue
            room = ROOM.search(open(os.path.join(root, f), encoding='utf-8', errors='replace').read())
            dst = os.path.join(room_src if room else app_src, os.path.relpath(os.path.join(root, f), os.path.join(base, top)))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(root, f), dst)

# 1. AARs -> target/aar/<name>/, classes -> target/classes
# Libraries still built on the old support library (uCrop 2.2.0) get its names rewritten to AndroidX
# in their classes and layouts, as Jetifier does, with the entries of Jetifier's map that they use
SUPPORT = {'annotation/': 'androidx/annotation/', 'v4/app/Fragment': 'androidx/fragment/app/Fragment',
           'v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
           'v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
           'v7/app/ActionBar': 'androidx/appcompat/app/ActionBar', 'v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar'}
def support_re(sep):
    return re.compile(('android' + re.escape(sep) + 'support' + re.escape(sep) + '(' + '|'.join(
        re.escape(k.replace('/', sep)) + ('' if k.endswith('/') else r'(?!\w)') for k in SUPPORT) + ')').encode())
SUPPORT_CLASS, SUPPORT_XML = support_re('/'), support_re('.')
def jetify(data, pattern, sep):
    return pattern.sub(lambda m: SUPPORT[m.group(1).decode().replace(sep, '/')].replace('/', sep).encode(), data)
def jetify_class(data):  # rewrites the constant pool's Utf8 entries (names, descriptors, signatures)
    out, i, n, k = [data[:10]], 10, int.from_bytes(data[8:10], 'big'), 1
    while k < n:
        tag = data[i]
        if tag == 1:
            size = int.from_bytes(data[i + 1:i + 3], 'big')
            text = jetify(data[i + 3:i + 3 + size], SUPPORT_CLASS, '/')
            out.append(bytes([1]) + len(text).to_bytes(2, 'big') + text); i += 3 + size
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out.append(data[i:i + 1 + size]); i += 1 + size
        k += 2 if tag in (5, 6) else 1
    return b''.join(out) + data[i:]
libs = []
for aar in sorted(f for f in os.listdir(aar_dir) if f.endswith('.aar')):
    d = os.path.join(aar_dir, aar[:-4])
    shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        for n in z.namelist():
            if n in ('classes.jar', 'AndroidManifest.xml', 'R.txt') or n.startswith(('res/', 'libs/')):
                z.extract(n, d)
    jars = [os.path.join(d, 'classes.jar')]
    if os.path.isdir(os.path.join(d, 'libs')):
        jars += [os.path.join(d, 'libs', x) for x in sorted(os.listdir(os.path.join(d, 'libs'))) if x.endswith('.jar')]
    for j in jars:
        if os.path.exists(j):
            with zipfile.ZipFile(j) as z:
                z.extractall(classes, [n for n in z.namelist() if n != 'META-INF/MANIFEST.MF'])
                for n in z.namelist():
                    if n.endswith('.class') and not n.startswith('android') and b'android/support/' in z.read(n):
                        open(os.path.join(classes, n), 'wb').write(jetify_class(z.read(n)))
    layouts = os.path.join(d, 'res', 'layout')
    for f in os.listdir(layouts) if os.path.isdir(layouts) else []:
        t = open(os.path.join(layouts, f), 'rb').read()
        if b'android.support.' in t: open(os.path.join(layouts, f), 'wb').write(jetify(t, SUPPORT_XML, '.'))
    libs.append(d)

# 2. make the AARs' resources digestible for aapt v1
dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r'spec resource 0x01[0-9a-f]+ android:attr/(\w+)', dump))
macros = {}
for d in libs:
    for root, _, files in os.walk(os.path.join(d, 'res')):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                for name, val in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(root, f), encoding='utf-8').read(), re.S):
                    macros[name] = val.strip()
def expand(text):
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text
def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr [^>]*?name="([^"]+)"', line)
        if a and a.group(1) in seen and line.strip().endswith('/>'):
            continue
        if a: seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
dropped_attrs = set()
def unknown(m):
    if m.group(1) in known: return False
    dropped_attrs.add(m.group(1)); return True
API = 29  # framework-res.apk of Debian's android-framework-res is Android 10
log = []
for d in libs:
    for root, dirs, files in os.walk(os.path.join(d, 'res')):
        for x in list(dirs):  # resource dirs for a newer API than the framework cannot compile
            v = re.search(r'-v(\d+)(-|$)', x)
            if v and int(v.group(1)) > API:
                log.append(f'dropped dir {os.path.relpath(os.path.join(root, x), aar_dir)}')
                shutil.rmtree(os.path.join(root, x)); dirs.remove(x)
        for f in files:
            if not f.endswith('.xml'): continue
            p = os.path.join(root, f); t = open(p, encoding='utf-8').read(); o = t
            t = expand(t)
            if os.path.basename(root).startswith('values'):
                t = re.sub(r'<macro name="[^"]*">.*?</macro>\s*', '', t, flags=re.S)
                t = re.sub(r'<dimen name="([^"]+)">([-\d.]+%p?)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', t)
                t = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe_styleable, t, flags=re.S)
                t = re.sub(r'[ \t]*<attr [^>]*?name="android:(\w+)"[^>]*?/>\n?',  # android: attrs: drop if unknown, never redefine
                           lambda m: '' if unknown(m) else re.sub(r' format="[^"]*"', '', m.group(0)), t)
                t = re.sub(r'[ \t]*<item name="android:(\w+)">.*?</item>\n?', lambda m: '' if unknown(m) else m.group(0), t, flags=re.S)
            else:
                t = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if unknown(m) else m.group(0), t)
                t = t.replace('"@id/', '"@+id/')  # aapt v1 wants an id declared before use
            if t != o:
                log.append(f'rewrote {os.path.relpath(p, aar_dir)}')
                open(p, 'w', encoding='utf-8').write(t)
log.append('dropped android: attrs unknown to API %d: %s' % (API, ' '.join(sorted(dropped_attrs))))
open(os.path.join(target, 'aar-res-fixes.txt'), 'w').write('\n'.join(log) + '\n')

# 2b. the app's res, with public.xml kept to defined names
app_res = os.path.join(target, 'res-app')
shutil.rmtree(app_res, ignore_errors=True)
shutil.copytree(os.path.join(base, 'src/main/res'), app_res)
# Debian's aapt (v1) has no navigation type: the graphs go in as xml, and R.navigation repeats their ids
nav_dir, nav_graphs = os.path.join(app_res, 'navigation'), []
if os.path.isdir(nav_dir):
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    for f in sorted(os.listdir(nav_dir)):
        nav_graphs.append(f.split('.')[0])
        shutil.move(os.path.join(nav_dir, f), os.path.join(app_res, 'xml', f))
    os.rmdir(nav_dir)
TYPE_OF = {'string-array': 'array', 'integer-array': 'array', 'array': 'array', 'declare-styleable': 'styleable'}
defined = set()
for d in [app_res] + [os.path.join(x, 'res') for x in libs]:
    for root, _, files in os.walk(d):
        kind = os.path.basename(root).split('-')[0]
        for f in files:
            if kind == 'values':
                if f.startswith('public'): continue
                for m in re.finditer(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', open(os.path.join(root, f), encoding='utf-8').read()):
                    tag, attrs = m.group(1), dict(re.findall(r'([\w:]+)="([^"]*)"', m.group(2)))
                    if 'name' not in attrs or tag in ('attr',) and ':' in attrs['name']: continue
                    if tag == 'item' and 'type' not in attrs: continue
                    defined.add((attrs.get('type') if tag == 'item' else TYPE_OF.get(tag, tag), attrs['name']))
            else:
                defined.add((kind, f.split('.')[0]))
                if f.endswith('.xml'):
                    for n in re.findall(r'"@\+id/([\w.]+)"', open(os.path.join(root, f), encoding='utf-8').read()):
                        defined.add(('id', n))
for pub in [os.path.join(app_res, 'values', f) for f in os.listdir(os.path.join(app_res, 'values')) if f.startswith('public')]:
    lines = open(pub, encoding='utf-8').read().split('\n')
    def keep(l):
        m = re.search(r'<public type="(\w+)" name="([^"]+)"', l)
        return not m or (m.group(1), m.group(2)) in defined
    open(pub, 'w', encoding='utf-8').write('\n'.join(l for l in lines if keep(l)))

# 3. aapt
os.makedirs(os.path.join(target, 'aapt-r'), exist_ok=True)
res = ['-S', app_res] + [x for d in libs if os.path.isdir(os.path.join(d, 'res')) for x in ('-S', os.path.join(d, 'res'))]
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', FRAMEWORK, *res, '-J', os.path.join(target, 'aapt-r'),  # aapt writes R.txt only with -J
       *(['-A', os.path.join(base, 'src/main/assets')] if os.path.isdir(os.path.join(base, 'src/main/assets')) else []),  # fonts the screens load
       '--output-text-symbols', target, '-F', os.path.join(target, 'app.ap_')]
open(os.path.join(target, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
r = subprocess.run(cmd)
if r.returncode: sys.exit(r.returncode)

# 3b. R classes, from aapt's R.txt: one for the app, and one for each AAR package holding the
# symbols of its own R.txt (aapt's --extra-packages would copy every symbol into every package,
# ~95 MB of Java here). Styleables that lost an android: attr newer than the framework (lStar...)
# get it back with its API-35 id from android-all, so library code finds e.g.
# R.styleable.ColorStateListItem_android_lStar, and arrays stay sorted with matching indices.
table, order = {}, []
for line in open(os.path.join(target, 'R.txt'), encoding='utf-8'):
    kind, typ, name, val = line.rstrip('\n').split(' ', 3)
    table[(typ, name)] = (kind, val)
for n in nav_graphs: table[('navigation', n)] = table[('xml', n)]
javap = subprocess.run(['javap', '-constants', '-cp', android_jar, 'android.R$attr'], capture_output=True, text=True).stdout
api_attr = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', javap)}
lib_syms = {}
for d in libs:
    rtxt, pkg = os.path.join(d, 'R.txt'), package_of(os.path.join(d, 'AndroidManifest.xml'))
    if pkg and pkg != package_of(manifest) and os.path.exists(rtxt) and os.path.getsize(rtxt):
        lib_syms.setdefault(pkg, set()).update(tuple(l.split(' ', 3)[1:3]) for l in open(rtxt, encoding='utf-8'))
styleables = {n: [int(x, 16) for x in re.findall(r'0x[0-9a-f]+', v)] for (t, n), (k, v) in table.items() if t == 'styleable' and k == 'int[]'}
fields = {}  # styleable -> {field: attr id}
for (t, n), (k, v) in table.items():
    if t == 'styleable' and k == 'int':
        s_name = max((x for x in styleables if n.startswith(x + '_')), key=len)
        fields.setdefault(s_name, {})[n] = styleables[s_name][int(v)]
for syms in lib_syms.values():
    for t, n in syms:
        if t == 'styleable' and (t, n) not in table and '_android_' in n:
            s_name, attr = n.split('_android_', 1)
            if s_name in styleables and attr in api_attr:
                fields[s_name][n] = api_attr[attr]
for s_name, f in fields.items():  # re-sort and re-index
    ids_sorted = sorted(set(f.values()), key=lambda x: x & 0xffffffff)
    table[('styleable', s_name)] = ('int[]', '{ ' + ', '.join('0x%08x' % (x & 0xffffffff) for x in ids_sorted) + ' }')
    for n, a in f.items():
        table[('styleable', n)] = ('int', str(ids_sorted.index(a)))
missing = []
def write_r(pkg, syms):
    types = {}
    for t, n in sorted(syms):
        if (t, n) in table: types.setdefault(t, []).append((n,) + table[(t, n)])
        else: missing.append(f'{pkg}.R.{t}.{n}')
    out = os.path.join(gen, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as w:
        w.write(f'/* generated by android-res.py from aapt R.txt */\npackage {pkg};\n\npublic final class R {{\n')
        for t, items in types.items():
            w.write(f'  public static final class {t} {{\n')
            for n, k, v in items:
                w.write(f'    public static final {k} {n} = {"new int[] " + v if k == "int[]" else v};\n')
            w.write('  }\n')
        w.write('}\n')
shutil.rmtree(gen, ignore_errors=True)
write_r(package_of(manifest), [k for k in table if not (k[0] == 'styleable' and k[1] not in styleables and k not in {('styleable', n) for f in fields.values() for n in f})])
for pkg in ('com.solbebex.baselib', 'com.mibevo.loggertools'):  # the project's own library modules
    hand = open(os.path.join(base, 'src/main/java', *pkg.split('.'), 'R.java'), encoding='utf-8').read()
    syms = set()
    for block in re.finditer(r'class (\w+) \{(.*?)\}', hand, re.S):
        syms.update((block.group(1), n) for n in re.findall(r'int (\w+) =', block.group(2)))
    lib_syms.setdefault(pkg, set()).update(x for x in syms if x in table)
    lib_syms[pkg].update(k for k in table if k[0] != 'styleable')  # the module's own resources live in the app's res
for pkg, syms in lib_syms.items():
    write_r(pkg, syms)
open(os.path.join(target, 'r-missing.txt'), 'w').write('\n'.join(missing) + '\n')

# 4. Robolectric: where the manifest and the resource apk are
props = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(props), exist_ok=True)
open(props, 'w').write(f'android_merged_manifest={manifest}\nandroid_resource_apk={target}/app.ap_\n'
                       f'android_custom_package={package_of(manifest)}\n')
