#!/usr/bin/env python3
"""Writes the layouts that the data-binding classes inflate, and pins the view ids they inline.

usage: python3 tools/binding-layouts.py [--dry-run]

Reads app/databinding, app/app/databinding, app/databinding2 and com/mibevo/mall/DataBinderMapperImpl
(tools/binding_model.py) and writes
  - src/main/res/layout/NAME.xml for every layout of the mapper (and the two loggertools layouts):
    the root carries android:tag="layout/NAME_0" (slot 0 of mapBindings), every slot that the
    binding finds by tag is a child with android:tag="binding_N", every slot found through the
    SparseIntArray handed to mapBindings is a child with android:id="@+id/NAME". Each view is of the
    class the binding casts that slot to. mapBindings walks the whole tree, so the views sit flat
    under the root (a ScrollView root gets one LinearLayout in between, as it holds one child).
    A layout whose binding class is not in the tree gets the tagged root only.
  - src/main/res/values/public_bindings.xml: <public type="id"> for each numeric view id the binding
    classes inline, under one name per id (the field name the code gives that slot, snake_case),
    and the layout ids that screens inline (LAYOUT_PINS),
    and src/main/res/values/bindings_ids.xml declaring those ids.
Existing files are overwritten; the output depends only on the Java sources.
"""
import os, re, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import binding_model as bm

RES = os.path.join(bm.BASE, 'src/main/res')
# loggertools' two bound layouts; its own mapper (com.mibevo.loggertools.DataBinderMapperImpl) names them
EXTRA = {'activity_log_list': 'app.databinding2.FilterBindingImpl',
         'activity_log_detail': 'app.databinding2.JsonViewerBindingImpl'}
# mapper cases that name an abstract class; the layout is built by its one subclass
SUBCLASS_FOR = {'app.databinding.ListPageBinding3': 'app.databinding.ListPanelBinding',
                'app.databinding.FreeShippingBinding': 'app.databinding.MainTabsBinding'}
# Layout ids that Kotlin screens inline (layoutId = 2131427364...). The binding layouts sort by name;
# app_activity_permission_notify and app_activity_splash take 0x7f0b0024/25 and from app_fragment_about
# (0x7f0b0064) to app_fragment_video_preview (0x7f0b0104) every mapper layout sits 0x3b above its
# place in the sorted list, which names each number in that stretch; app_header_sec_kill_data is
# the SecKillHeaderBinding that SecKillDataFragment inflates from 0x7f0b0111. Numbers from the
# wallet/verification files (another build's R) and the dialogs before 0x7f0b0064 are not pinned.
LAYOUT_PINS = {
    0x7f0b0024: 'app_activity_permission_notify',  # PermissionNotifyActivity
    0x7f0b0025: 'app_activity_splash',  # SplashActivity
    0x7f0b0064: 'app_fragment_about',  # AboutFragment
    0x7f0b007d: 'app_fragment_choose_vendor',  # ChooseVendorFragment
    0x7f0b007e: 'app_fragment_combine_delivery',  # CombineDeliveryFragment
    0x7f0b0092: 'app_fragment_edit_goods',  # EditGoodsFragment
    0x7f0b00a7: 'app_fragment_goods_group_select',  # GoodsGroupSelectFragment
    0x7f0b00c8: 'app_fragment_order_search',  # OrderSearchFragment
    0x7f0b00cf: 'app_fragment_qr_scan',  # QrScanFragment
    0x7f0b00df: 'app_fragment_sec_kill_data',  # SecKillDataFragment
    0x7f0b00fb: 'app_fragment_vendor_setting',  # VendorSettingFragment
    0x7f0b0104: 'app_fragment_video_preview',  # VideoPreviewFragment
    0x7f0b0111: 'app_header_sec_kill_data',  # SecKillDataFragment's header
}
SCROLLS = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')
VIEWGROUP_FOR = {'android.view.ViewGroup': 'FrameLayout', 'android.view.View': 'View'}


def xml_class(t):
    if t in VIEWGROUP_FOR:
        return VIEWGROUP_FOR[t]
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if t.startswith(p) and t.count('.') == 2:
            return t[len(p):]
    return t


def is_group(t):
    s = t.rsplit('.', 1)[-1]
    return s.endswith('Layout') or s in ('ViewGroup', 'RadioGroup', 'ScrollView', 'NestedScrollView',
                                         'HorizontalScrollView', 'Toolbar', 'NToolbar', 'ViewPager', 'ViewPager2',
                                         'SmartRefreshLayout', 'CardView', 'MaterialCardView', 'FlexboxLayout')


def slot_type(c, i):
    ts = c['casts'].get(i)
    return ts[0] if ts else 'android.view.View'


def attrs_for(t, root=False):
    s = t.rsplit('.', 1)[-1]
    w = 'match_parent' if root or is_group(t) or s in ('RecyclerView', 'MaxHeightRecyclerView', 'WebView') else 'wrap_content'
    h = 'match_parent' if root else 'wrap_content'
    a = ['android:layout_width="%s"' % w, 'android:layout_height="%s"' % h]
    if s == 'LinearLayout' or s == 'RadioGroup':
        a.append('android:orientation="vertical"')
    return a


def layout_xml(name, c, idnames):
    roles = bm.slot_roles(c)
    ids = {i: (num, sym) for num, sym, i in c['ids']}
    root_t = slot_type(c, 0)
    children = []
    for i in range(1, c['size']):
        t = slot_type(c, i)
        a = attrs_for(t)
        if roles[i] == 'id':
            num, sym = ids[i]
            a.insert(0, 'android:id="@+id/%s"' % (sym if sym else idnames[num]))
        else:
            a.insert(0, 'android:tag="binding_%d"' % i)
        children.append('<%s\n        %s />' % (xml_class(t), '\n        '.join(a)))
    return root_xml(name, root_t, children)


def root_xml(name, root_t, children):
    ra = ['xmlns:android="http://schemas.android.com/apk/res/android"'] + attrs_for(root_t, True) + \
         ['android:tag="layout/%s_0"' % name]
    head = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/binding-layouts.py from the binding class; re-run it after changing the binding. -->\n'
    if not children:
        return head + '<%s %s />\n' % (xml_class(root_t), '\n    '.join(ra))
    if root_t.endswith(SCROLLS):  # a scroll view holds one child
        body = ('<LinearLayout\n        android:layout_width="match_parent"\n'
                '        android:layout_height="wrap_content"\n        android:orientation="vertical">\n\n        '
                + '\n\n        '.join(ch.replace('\n', '\n    ') for ch in children) + '\n    </LinearLayout>')
    else:
        body = '\n\n    '.join(children)
    return head + '<%s\n    %s>\n\n    %s\n</%s>\n' % (xml_class(root_t), '\n    '.join(ra), body, xml_class(root_t))


def main():
    dry = '--dry-run' in sys.argv
    classes, layouts, _ = bm.load()
    bm.fix_same_package(classes)
    idnames, _ = bm.assign_names(classes)
    layouts = dict(layouts, **EXTRA)
    out_dir = os.path.join(RES, 'layout')
    os.makedirs(out_dir, exist_ok=True)
    n_bound, n_root_only = 0, []
    for name, fq in sorted(layouts.items()):
        fq = SUBCLASS_FOR.get(fq, fq)
        c = classes.get(fq)
        if c and c['concrete']:
            text = layout_xml(name, c, idnames); n_bound += 1
        else:
            text = root_xml(name, 'android.widget.FrameLayout', []); n_root_only.append((name, fq))
        if not dry:
            open(os.path.join(out_dir, name + '.xml'), 'w', encoding='utf-8').write(text)
    pins = ['<?xml version="1.0" encoding="utf-8"?>',
            '<!-- View ids that the data-binding classes inline (sViewsWithIds and the like), pinned to the',
            '     values they were compiled with. Names: the field the code gives the view, snake_case',
            '     (tools/binding-layouts.py writes this file and the layouts that define the ids). -->',
            '<resources>']
    for num, n in sorted(idnames.items()):
        pins.append('  <public type="id" name="%s" id="0x%08x"/>' % (n, num))
    for num, n in sorted(LAYOUT_PINS.items()):
        assert n in layouts, n
        pins.append('  <public type="layout" name="%s" id="0x%08x"/>' % (n, num))
    pins.append('</resources>\n')
    # aapt (v1) checks the pins before it reads the layouts' @+id, so each pinned id is also
    # declared as a value
    items = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- The view ids pinned in public_bindings.xml (written by tools/binding-layouts.py). -->',
             '<resources>'] + ['  <item type="id" name="%s"/>' % n for _, n in sorted(idnames.items())] + ['</resources>\n']
    if not dry:
        open(os.path.join(RES, 'values/public_bindings.xml'), 'w', encoding='utf-8').write('\n'.join(pins))
        open(os.path.join(RES, 'values/bindings_ids.xml'), 'w', encoding='utf-8').write('\n'.join(items))
    print('layouts with views: %d, root only (no binding class in the tree): %d, pinned ids: %d'
          % (n_bound, len(n_root_only), len(idnames)))
    if '-v' in sys.argv:
        for n, fq in n_root_only:
            print('  root only:', n, fq)


if __name__ == '__main__':
    main()
