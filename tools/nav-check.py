#!/usr/bin/env python3
"""Checks the navigation graphs (src/main/res/navigation) against the code in src/main/java:
 1. every navigation id the code names (R.id.a_to_*, R.id.action*, and ids handed to navigate,
    popBackStack, getBackStackEntry, navGraphViewModels or compared with a destination id) is
    defined by a graph or by values/nav_ids.xml;
 2. every *Directions / *Navigation class's action leads (where it has a destination) to a screen
    whose graph arguments hold each key the action puts in its bundle;
 3. every *Args class (NavArgs) reads only keys that are arguments of the destinations whose
    android:name uses it (the screen's navArgs<...>), or of some destination when unused.
usage: python3 tools/nav-check.py   (prints the problems, exits 1 when there are any)"""
import os, re, sys, xml.etree.ElementTree as ET
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, res = os.path.join(base, 'src/main/java'), os.path.join(base, 'src/main/res')
A = '{http://schemas.android.com/apk/res/android}'; P = '{http://schemas.android.com/apk/res-auto}'
ids, dests, actions = set(), {}, {}   # dest id -> (class, {arg names}); action id -> dest id
def walk(node, graph):
    for c in node:
        i = (c.get(A + 'id') or '').split('/')[-1]
        if c.tag == 'action':
            ids.add(i); actions.setdefault(i, set()).add(c.get(P + 'destination').split('/')[-1])
        elif c.tag in ('fragment', 'dialog', 'activity'):
            ids.add(i); dests[i] = (c.get(A + 'name'), {a.get(A + 'name') for a in c if a.tag == 'argument'})
        elif c.tag == 'navigation':
            ids.add(i); dests[i] = ('graph:' + c.get(P + 'startDestination').split('/')[-1], set()); walk(c, i)
for f in os.listdir(os.path.join(res, 'navigation')):
    root = ET.parse(os.path.join(res, 'navigation', f)).getroot()
    ids.add(root.get(A + 'id').split('/')[-1]); walk(root, None)
nav_values = os.path.join(res, 'values/nav_ids.xml')
plain = set(re.findall(r'name="(\w+)" type="id"', open(nav_values).read())) if os.path.exists(nav_values) else set()
def start(d):
    while d in dests and dests[d][0].startswith('graph:'): d = dests[d][0][6:]
    return d
files = {}
for r, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')): files[os.path.join(r, f)] = open(os.path.join(r, f), encoding='utf-8', errors='replace').read()
problems = []
NAV = re.compile(r'(?:navigate|popBackStack|getBackStackEntry|navGraphViewModels|destination\?*\.id|Destination\?*\.id)[^\n]*?R\.id\.(\w+)')
for p, s in files.items():
    rel = os.path.relpath(p, src)
    used = set(re.findall(r'R\.id\.((?:a_to_|action)\w*)', s)) | set(NAV.findall(s))
    if re.search(r'(Directions|Navigation)\w*\.kt$', p): used |= set(re.findall(r'R\.id\.(\w+)', s))
    for i in sorted(used):
        if i not in ids and i not in plain and i not in ('action_bar', 'action_image', 'action_delete'):
            problems.append(f'{rel}: R.id.{i} is not defined by the graphs')
# 2. Directions: the keys each action class puts, against the arguments of its destination
for p, s in files.items():
    if not re.search(r'(Directions\d?|Navigation)\.kt$', p): continue
    for m in re.finditer(r'actionId: Int\s*(?:get\(\))?\s*=\s*(?:com\.mibevo\.mall\.)?R\.id\.(\w+)', s):
        nxt = s.find('actionId', m.end()); body = s[m.end(): nxt if nxt > 0 else len(s)]
        keys = set(re.findall(r'put\w*\(\s*"(\w+)"', body)) | set(re.findall(r'"(\w+)" to ', body))
        for d in actions.get(m.group(1), ()):
            d = start(d)
            missing = keys - dests[d][1]
            if missing: problems.append(f'{os.path.relpath(p, src)}: action {m.group(1)} puts {sorted(missing)}, not arguments of {d}')
# 3. Args classes: keys read, against the destinations of the screens that use the class
users = {}
for p, s in files.items():
    for a in set(re.findall(r'navArgs<(\w+Args)>|: (\w+Args) by navArgs|NavArgsLazy\((\w+Args)::class', s)):
        a = [x for x in a if x][0]
        cls = re.search(r'^package ([\w.]+)', s, re.M).group(1) + '.' + os.path.basename(p).split('.')[0]
        users.setdefault(a, set()).add(cls)
for p, s in files.items():
    for m in re.finditer(r'class (\w+)\s*\(', s):
        if not re.search(r'class %s\s*\([^{]*?\)\s*:\s*NavArgs' % m.group(1), s, re.S): continue
        keys = set(re.findall(r'containsKey\("(\w+)"\)', s))
        targets = [d for d, (c, _) in dests.items() if c in users.get(m.group(1), ())]
        if not targets:
            if not any(keys <= a for _, a in dests.values()): problems.append(f'{os.path.relpath(p, src)}: {m.group(1)} keys {sorted(keys)} match no destination')
            continue
        for d in targets:
            if keys - dests[d][1]: problems.append(f'{os.path.relpath(p, src)}: {m.group(1)} reads {sorted(keys - dests[d][1])}, not arguments of {d}')
print('\n'.join(problems) or f'ok: {len(dests)} destinations and graphs, {len(actions)} actions, {len(plain)} plain ids')
sys.exit(1 if problems else 0)
