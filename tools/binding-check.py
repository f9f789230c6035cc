#!/usr/bin/env python3
"""Checks the binding layouts against the binding classes (reads the layouts, not the generator).

usage: python3 tools/binding-check.py [R.java]
For each binding class of the mapper (and loggertools' and ExtraLayoutsBinderMapper's): its layout exists in src/main/res/layout;
the root carries android:tag="layout/NAME_0"; the binding_N tags plus the ids of the
SparseIntArray handed to mapBindings number size-1 and land on distinct slots below size; each
view's class is the class the binding casts its slot to; each numeric id's name is pinned to that
number in values/public_bindings.xml (and, given the generated R.java, R has that value).
Exit status 1 on any mismatch.
"""
import os, re, sys
import xml.etree.ElementTree as ET
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import binding_model as bm

A = '{http://schemas.android.com/apk/res/android}'
RES = os.path.join(bm.BASE, 'src/main/res')
EXTRA = {'activity_log_list': 'app.databinding2.FilterBindingImpl',
         'activity_log_detail': 'app.databinding2.JsonViewerBindingImpl',
         # layouts of app.databinding.ExtraLayoutsBinderMapper
         'refresh_list': 'app.databinding.RefreshListBinding2',
         'refresh_list_8': 'app.databinding.RefreshListBinding8Impl',
         'recycler_list': 'app.databinding.RecyclerListBindingImpl',
         'app_activity_fragment_container': 'app.databinding.ActivityBindingImpl'}


def xml_name_matches(tag, t):
    if t in ('android.view.ViewGroup',):
        return tag == 'FrameLayout'
    return tag == t or ('.' not in tag and t.rsplit('.', 1)[-1] == tag and t.startswith(('android.widget.', 'android.view.', 'android.webkit.')))


def main():
    classes, layouts, _ = bm.load()
    bm.fix_same_package(classes)
    layouts = dict(layouts, **EXTRA)
    pins = {n: int(v, 16) for n, v in re.findall(r'<public type="id" name="(\w+)" id="0x([0-9a-f]+)"',
                                                   open(os.path.join(RES, 'values/public_bindings.xml')).read())}
    rids = {}
    if len(sys.argv) > 1:
        sec = re.search(r'class id \{(.*?)\}', open(sys.argv[1]).read(), re.S).group(1)
        rids = {n: int(v, 16) for n, v in re.findall(r'int (\w+)\s*=\s*0x([0-9a-f]+);', sec)}
    errors, checked, root_only = [], 0, 0
    for name, fq in sorted(layouts.items()):
        path = os.path.join(RES, 'layout', name + '.xml')
        if not os.path.exists(path):
            errors.append('%s: no layout' % name); continue
        root = ET.parse(path).getroot()
        if root.get(A + 'tag') != 'layout/%s_0' % name:
            errors.append('%s: root tag %r' % (name, root.get(A + 'tag')))
        c = classes.get(fq)
        if not c or not c['concrete']:
            root_only += 1; continue
        checked += 1
        slots = {0: root}
        for v in root.iter():
            if v is root:
                continue
            tag = v.get(A + 'tag')
            if tag and tag.startswith('binding_'):
                i = int(tag[8:])
                if i in slots:
                    errors.append('%s: slot %d twice' % (name, i))
                slots[i] = v
        ids = {}
        for v in root.iter():
            vid = v.get(A + 'id')
            if vid:
                ids[vid.split('/')[-1]] = v
        for num, sym, i in c['ids']:
            n = sym
            if num:
                n = next((k for k, val in pins.items() if val == num), None)
                if n is None:
                    errors.append('%s: id %d not pinned' % (name, num)); continue
                if rids and rids.get(n) != num:
                    errors.append('%s: R.id.%s is %s, not 0x%08x' % (name, n, rids.get(n), num))
            if n not in ids:
                errors.append('%s: no view with id %s (slot %d)' % (name, n, i)); continue
            if i in slots:
                errors.append('%s: slot %d both tagged and by id' % (name, i))
            slots[i] = ids[n]
        if sorted(slots) != list(range(c['size'])):
            errors.append('%s: slots %s, mapBindings size %d' % (name, sorted(set(range(c['size'])) ^ set(slots)), c['size']))
        for i, v in slots.items():
            for t in c['casts'].get(i, []):
                if not xml_name_matches(v.tag, t):
                    errors.append('%s: slot %d is <%s>, cast to %s' % (name, i, v.tag, t))
    print('layouts checked against their binding: %d, root-only (no binding class): %d, pinned ids: %d%s'
          % (checked, root_only, len(pins), ', checked in R' if rids else ''))
    for e in errors:
        print('  ' + e)
    sys.exit(1 if errors else 0)


if __name__ == '__main__':
    main()
