#!/usr/bin/env python3
"""Android resource + AAR step of the Maven build (run by exec-maven-plugin in generate-sources).

1. unpacks every target/android/aars/*.aar: classes.jar (+ libs/*.jar) into target/classes,
   res/, R.txt, AndroidManifest.xml, assets/ into target/android/aar/<name>/
2. rewrites the AARs' res so that aapt v1 accepts aapt2-era XML
3. writes res/values/public.xml from the app's shipped R.java (fixed ids)
4. runs aapt v1 once over app res + all AAR res -> resources.apk + R.txt
5. writes R.java for every library package (its own symbols, final ids) into target/generated-sources/r
   and checks that every id of the shipped app R.java came out unchanged
6. writes com/android/tools/test_config.properties for Robolectric
"""
import glob, os, re, shutil, subprocess, sys, zipfile
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from swap_types import swap_apk

B = os.path.abspath(sys.argv[1])                        # ${project.basedir}
APP_PKG = sys.argv[2]                                   # the app's package (its R gets every symbol)
EXTRA_PKGS = [p for p in (sys.argv[3] if len(sys.argv) > 3 else '').split(':') if p]   # more copies of it
T = os.path.join(B, 'target')
MANIFEST = os.path.join(B, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(B, 'src/main/res')
APP_ASSETS = os.path.join(B, 'src/main/assets')
SHIPPED_R = os.path.join(B, 'src/main/java', *APP_PKG.split('.'), 'R.java')  # fixed ids; listed in build excludes
AARS, WORK = os.path.join(T, 'android/aars'), os.path.join(T, 'android')
CLASSES, GEN = os.path.join(T, 'classes'), os.path.join(T, 'generated-sources/r')

def sh(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr); sys.exit('failed: ' + ' '.join(cmd[:3]) + ' ...')

# ---- 1. unpack AARs -------------------------------------------------------------------------
def unjar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n == 'module-info.class' or n.startswith('META-INF/versions/') \
               or n in ('META-INF/MANIFEST.MF',) or n.endswith(('.SF', '.RSA', '.DSA')):
                continue
            p = os.path.join(dest, n); os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as o: o.write(z.read(n))

libs = []            # (name, dir, package)
shutil.rmtree(os.path.join(WORK, 'aar'), ignore_errors=True)
for aar in sorted(glob.glob(os.path.join(AARS, '*.aar'))):
    name = os.path.basename(aar)[:-4]; d = os.path.join(WORK, 'aar', name)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.endswith('/'): continue
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                import io; unjar(io.BytesIO(z.read(n)), CLASSES)
            elif n.startswith(('res/', 'assets/')) or n in ('R.txt', 'AndroidManifest.xml'):
                p = os.path.join(d, n); os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'wb') as o: o.write(z.read(n))
    m = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read() if os.path.exists(os.path.join(d, 'AndroidManifest.xml')) else ''
    pkg = re.search(r'<manifest[^>]*?\spackage="([^"]+)"', m, re.S)
    libs.append((name, d, pkg.group(1) if pkg else None))

# ---- 2. make aapt2-era library res digestible for aapt v1 ------------------------------------
FW29 = '/usr/share/android-framework-res/framework-res.apk'
KNOWN = set(re.findall(r'android:(\w+)/([\w.]+)', subprocess.run(['aapt', 'dump', 'resources', FW29], capture_output=True, text=True).stdout))
def fix_res(res):
    for d in glob.glob(os.path.join(res, '*-v*')):           # API 30+ qualified folders: the API-29 framework can't link them
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30: shutil.rmtree(d)
    files = glob.glob(os.path.join(res, '*', '*.xml'))
    macros = {}
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
            macros[m.group(1)] = m.group(2).strip()
    def expand(v, depth=0):
        return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1)
                      if m.group(1) in macros and depth < 10 else m.group(0), v)
    ids, declared = set(), set()
    for f in files:
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)   # <id> tag
        s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', s, flags=re.S)                    # <macro>
        if macros: s = expand(s)
        s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)
        s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)       # re-typed android attrs
        s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: '' if ('attr', m.group(1)) not in KNOWN else m.group(0), s)
        s = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', lambda m: '' if ('attr', m.group(1)) not in KNOWN else m.group(0), s)
        def styleable(b):       # an android: attr newer than API 29 in a styleable: the library's own attr of that
            blk = b.group(0)    # name takes its place (write_r keeps the library's X_android_Y index pointing at it)
            def one(m):
                if ('attr', m.group(1)) in KNOWN: return m.group(0)
                return '' if re.search(r'<attr name="%s"[\s/>]' % m.group(1), blk) else f'<attr name="{m.group(1)}"/>'
            return re.sub(r'<attr name="android:(\w+)"\s*/>', one, blk)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)
        s = re.sub(r'\s*<attr name="android:(\w+)"\s*/>', lambda m: '' if ('attr', m.group(1)) not in KNOWN else m.group(0), s)
        if s != o: open(f, 'w', encoding='utf-8').write(s)
        ids |= set(re.findall(r'"@\+?id/([\w.]+)"', s))
        declared |= {a or b for a, b in re.findall(r'<item\s+(?:type="id"\s+name="([\w.]+)"|name="([\w.]+)"\s+type="id")', s)}
    if ids - declared:                      # aapt v1 wants @id/x declared before a layout uses it
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1-ids.xml'), 'w') as o:
            o.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids - declared)) + '</resources>\n')

lib_res = [d + '/res' for _, d, _ in libs if os.path.isdir(d + '/res') and os.listdir(d + '/res')]
for r in lib_res: fix_res(r)

# the same attr defined by two libraries (ExoPlayer 2's ui and media3's ui) with other formats: aapt v1 refuses
# it, so the first library's definition stays and the later ones only reference it
ATTR_DEF = re.compile(r'<attr\b([^>]*?)(/>|>(.*?)</attr>)', re.S)
def attr_name(m):          # name of an attr definition (with a format or enum/flag values), else None
    n = re.search(r'\sname="([\w.]+)"', m.group(1))
    if not n or not ('format=' in m.group(1) or re.search(r'<(enum|flag)\b', m.group(3) or '')): return None
    return n.group(1)
seen_attrs = set()
for r in lib_res:
    for f in sorted(glob.glob(os.path.join(r, 'values*', '*.xml'))):
        s = o = open(f, encoding='utf-8').read()
        mine = {attr_name(m) for m in ATTR_DEF.finditer(s)} - {None}
        def ref(m):             # inside a declare-styleable a reference, at top level nothing
            if attr_name(m) not in seen_attrs: return m.group(0)
            inside = m.string.rfind('<declare-styleable', 0, m.start()) > m.string.rfind('</declare-styleable>', 0, m.start())
            return f'<attr name="{attr_name(m)}"/>' if inside else ''
        s = ATTR_DEF.sub(ref, s)
        seen_attrs |= mine
        if s != o: open(f, 'w', encoding='utf-8').write(s)

# ---- 3. public.xml from the shipped R.java --------------------------------------------------
def read_r_java(path):
    out, cur = [], None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class (\w+)\s*\{', line)
        if m and m.group(1) != 'R': cur = re.sub(r'_\d+$', '', m.group(1)); continue   # id_2 -> id
        m = re.search(r'static (?:final )?int (\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+);', line)
        if m and cur and cur != 'styleable': out.append((cur, m.group(1), int(m.group(2), 0)))
    return out

def res_names(res):      # real names (style names keep their dots) by R field name
    names = {}
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for n in re.findall(r'\sname="([^"]+)"', open(f, encoding='utf-8').read()):
            names.setdefault(n.replace('.', '_'), n)
    return names

pub_dir = os.path.join(WORK, 'public-res')
shutil.rmtree(pub_dir, ignore_errors=True)
shipped = read_r_java(SHIPPED_R) if os.path.exists(SHIPPED_R) else []
# id tables that code outside R.java hard-codes (file -> resource type): pinned like the shipped R's ids
EXTRA_PINS = {'app/resources/AppStrings.java': 'string', 'app/resources/MediaNotificationResources.java': 'drawable',
              'app/resources/MediaBrowserResources.java': 'xml', 'com/onesignal/ViewIds.java': 'id'}
extra = []
for f, t in EXTRA_PINS.items():
    p = os.path.join(B, 'src/main/java', f)
    if os.path.exists(p):
        extra += [(t, n, int(v)) for n, v in re.findall(r'static int (\w+)\s*=\s*(-?\d+);', open(p, encoding='utf-8').read())]
# aapt v1 insists on attr being type 1 ("First type is not attr!"). If the shipped ids put attr at type A
# and another type at 1 (aapt2 sorts types by name: anim=1 ... attr=4), declare the two swapped and
# swap them back in the finished apk (swap_types.py) and in R.txt.
type_of = {t: (v >> 16) & 0xff for t, n, v in shipped}
SWAP = type_of.get('attr', 1)
def pre(v): return v ^ ((1 ^ SWAP) << 16) if (v >> 16) & 0xff in (1, SWAP) else v
def defined(res):          # (type, R field name) of every resource that res declares
    out = set()
    for d in glob.glob(os.path.join(res, '*')):
        t = os.path.basename(d).split('-')[0]
        for f in glob.glob(os.path.join(d, '*')):
            if t != 'values': out.add((t, os.path.basename(f).split('.')[0]))
            if f.endswith('.xml'):
                x = open(f, encoding='utf-8').read()
                out |= {('id', i) for i in re.findall(r'"@\+id/([\w.]+)"', x)}
                if t != 'values': continue
                for tag, attrs in re.findall(r'<([\w-]+)((?:\s+[\w:]+="[^"]*")*)\s*/?>', x):
                    n = re.search(r'\sname="([^"]+)"', attrs); ty = re.search(r'\stype="([^"]+)"', attrs)
                    if not n or n.group(1).startswith('android:'): continue
                    kind = ty.group(1) if tag == 'item' and ty else {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    out.add((kind, n.group(1).replace('.', '_')))
    return out

if shipped:
    names = res_names(APP_RES)
    have = defined(APP_RES)
    shipped_all, shipped = shipped + extra, [x for x in shipped if (x[0], x[1]) in have]
    pinned = {(t, n) for t, n, v in shipped}
    have_any = have.union(*(defined(r) for r in lib_res)) if extra else have   # extra pins: app or library res
    for f in glob.glob(os.path.join(APP_RES, 'values*', '*.xml')) + [g for r in lib_res for g in glob.glob(os.path.join(r, 'values*', '*.xml'))]:
        have_any |= {('id', n) for n in re.findall(r'<(?:enum|flag)\s+name="(\w+)"', open(f, encoding='utf-8').read())}   # ids aapt makes for attr values
    shipped += [x for x in extra if (x[0], x[1]) not in pinned and (x[0], x[1]) in have_any]
    os.makedirs(os.path.join(pub_dir, 'values'))
    with open(os.path.join(pub_dir, 'values', 'public.xml'), 'w') as o:
        o.write('<resources>\n' + ''.join(f'  <public type="{t}" name="{names.get(n, n)}" id="0x{pre(v):08x}"/>\n'
                                          for t, n, v in shipped) + '</resources>\n')

# ---- 4. aapt v1 -------------------------------------------------------------------------------
fw_apk = FW29
assets = os.path.join(WORK, 'assets'); shutil.rmtree(assets, ignore_errors=True); os.makedirs(assets)
for a in [APP_ASSETS] + [d + '/assets' for _, d, _ in libs]:
    if os.path.isdir(a): shutil.copytree(a, assets, dirs_exist_ok=True)
scratch = os.path.join(WORK, 'aapt-r'); shutil.rmtree(scratch, ignore_errors=True); os.makedirs(scratch)
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', MANIFEST, '-S', APP_RES]
if shipped: cmd += ['-S', pub_dir]
for r in lib_res: cmd += ['-S', r]
cmd += ['-A', assets, '-I', fw_apk, '-J', scratch, '--output-text-symbols', WORK, '-F', os.path.join(WORK, 'resources.apk')]
sh(cmd)
if SWAP != 1:
    sw = swap_apk(os.path.join(WORK, 'resources.apk'), 1, SWAP)
    rtxt = os.path.join(WORK, 'R.txt')
    text = re.sub(r'0x7f[0-9a-f]{6}', lambda m: f'0x{sw(int(m.group(0), 16)):08x}', open(rtxt).read())
    open(rtxt, 'w').write(text)

# ---- 5. R classes ------------------------------------------------------------------------------
final = {}                                                     # (type, name) -> R.txt line
for line in open(os.path.join(WORK, 'R.txt')):
    p = line.split(' ', 3)
    final[(p[1], p[2])] = line.rstrip('\n')

def write_r(pkg, keys):
    by_type = {}
    for k in keys:
        if k in final: by_type.setdefault(k[0], []).append(final[k])
        elif k[0] == 'styleable' and '_android_' in k[1]:      # see fix_res: X_android_Y is X_Y here
            alias = ('styleable', k[1].replace('_android_', '_', 1))
            if alias in final: by_type.setdefault('styleable', []).append(final[alias].replace(alias[1], k[1], 1))
    src = [f'package {pkg};\n\npublic final class R {{']
    for t in sorted(by_type):
        src.append(f'  public static final class {t} {{')
        for line in sorted(set(by_type[t])):
            jt, _, n, v = line.split(' ', 3)
            v = v.replace('{', '{ ').replace('}', ' }') if jt == 'int[]' else v
            src.append(f'    public static final {jt} {n} = {v};')
        src.append('  }')
    src.append('}\n')
    p = os.path.join(GEN, *pkg.split('.'), 'R.java'); os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w').write('\n'.join(src))

shutil.rmtree(GEN, ignore_errors=True)
done = set()
for name, d, pkg in libs:
    rtxt = os.path.join(d, 'R.txt')
    if not pkg or pkg in done or not os.path.exists(rtxt) or os.path.getsize(rtxt) == 0: continue
    keys = [tuple(l.split(' ', 3)[1:3]) for l in open(rtxt) if l.strip()]
    write_r(pkg, keys); done.add(pkg)
for p in [APP_PKG] + EXTRA_PKGS:                # the app's R (and its modules'): every symbol
    write_r(p, list(final))
if shipped:                                    # check that the shipped R.java's ids held
    bad = [(t, n, v) for t, n, v in shipped if (t, n) in final and int(final[(t, n)].split(' ')[3], 16) != v]
    missing = [(t, n) for t, n, v in shipped if (t, n) not in final]
    if bad: sys.exit(f'aapt gave other ids than the shipped R.java: {bad[:10]}')
    print(f'android_prep: {len(shipped) - len(missing)} fixed ids of {SHIPPED_R} kept, {len(shipped_all) - len(shipped)} not in res')

# ---- 6. Robolectric test config ---------------------------------------------------------------
cfg = os.path.join(T, 'test-classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(cfg), exist_ok=True)
open(cfg, 'w').write(f'android_resource_apk={WORK}/resources.apk\nandroid_merged_manifest={MANIFEST}\n'
                     f'android_merged_assets={assets}\nandroid_custom_package={APP_PKG}\n')
print(f'android_prep: {len(libs)} AARs, {len(lib_res)} res dirs, {len(done)} library R classes')
