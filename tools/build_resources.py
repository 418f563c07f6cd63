#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): the Android resource side of the app.

1. Unpacks each AAR that Maven copied to target/aars: classes.jar and libs/*.jar into target/classes
   (androidx.test's into target/test-classes), res/ into target/aar/<name>/res, rewritten where
   Debian's aapt 1 rejects aapt2-only syntax.
2. Makes a small framework package ("android", id 0x01) with the SDK-35 public resources that the
   libraries use and Debian's framework-res.apk (API 29) lacks, ids read from android-all's android.R.
3. Compiles the app's res/ and the libraries' into target/resources.ap_ with aapt, checks that the
   table agrees with the app's own R.java, and writes each library's R class with the final ids.
4. Writes Robolectric's test_config.properties.
Usage: build_resources.py <android-all.jar>
"""
import collections, os, re, shutil, subprocess, sys, zipfile

ANDROID_ALL = sys.argv[1]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP = 'com.tortador.animalsounds.ringtones.animalringtones.animalsoundeffects.calltoneforanimal'
T = 'target'
AARS, LIBS, GEN = f'{T}/aars', f'{T}/aar', f'{T}/generated-sources/r'


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(f'{" ".join(cmd[:3])} ... failed:\n{r.stdout}\n{r.stderr}')
    return r.stdout


def extract_jar(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.endswith('module-info.class') or n.startswith('META-INF/versions/'):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(n)), exist_ok=True)
            with open(os.path.join(dest, n), 'wb') as f:
                f.write(z.read(n))


def rewrite_values(text):
    """aapt2-only syntax -> the same meaning in aapt 1's."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                  lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)).replace('<attr', '<attr '), text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\s+name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def unpack():
    os.makedirs(LIBS, exist_ok=True)
    libs = {}
    for aar in sorted(os.listdir(AARS)):
        name = aar[:-4]
        dest = f'{LIBS}/{name}'
        with zipfile.ZipFile(f'{AARS}/{aar}') as z:
            names = z.namelist()
            classes = f'{T}/test-classes' if name.startswith('androidx.test') else f'{T}/classes'
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    extract_jar(z.read(n), classes)
            if not os.path.isdir(dest):
                for n in names:
                    if n.startswith('res/') or n in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(n, dest)
        libs[name] = dest
    macros = {}
    for dest in libs.values():
        for root, _, files in os.walk(f'{dest}/res'):
            for fn in files:
                if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f'{root}/{fn}').read()):
                        macros[m.group(1)] = m.group(2).strip()
    for dest in libs.values():
        marker = f'{dest}/.rewritten'
        if os.path.exists(marker):
            continue
        for root, _, files in os.walk(f'{dest}/res'):
            for fn in files:
                if not fn.endswith('.xml'):
                    continue
                p = f'{root}/{fn}'
                text = orig = open(p, encoding='utf-8').read()
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                if os.path.basename(root).startswith('values'):
                    text = rewrite_values(text)
                if text != orig:
                    open(p, 'w', encoding='utf-8').write(text)
        ids = set()
        for root, _, files in os.walk(f'{dest}/res'):
            for fn in files:
                if fn.endswith('.xml') and not os.path.basename(root).startswith('values'):
                    ids.update(re.findall(r'"@id/(\w+)"', open(f'{root}/{fn}', encoding='utf-8').read()))
        if ids:
            os.makedirs(f'{dest}/res/values', exist_ok=True)
            with open(f'{dest}/res/values/aapt1_ids.xml', 'w') as f:
                f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
        open(marker, 'w').close()
    return libs


def manifest_package(dest):
    m = re.search(r'package="([^"]+)"', open(f'{dest}/AndroidManifest.xml').read())
    return m.group(1)


def order(libs):
    """Each library's res before the libraries it depends on (the first -S wins)."""
    repo = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
    deps = {name: set() for name in libs}
    # group and artifact from "<group>.<artifact>-<version>"; read the POM for its dependencies
    ids = {}
    for name in libs:
        base, version = name.rsplit('-', 1)
        for i in [k for k, c in enumerate(base) if c == '.'][::-1]:
            g, a = base[:i], base[i + 1:]
            pom = f'{repo}/{g.replace(".", "/")}/{a}/{version}/{a}-{version}.pom'
            if os.path.exists(pom):
                ids[name] = (g, a, pom)
                break
    ga = {(g, a): n for n, (g, a, _) in ids.items()}
    for name, (_, _, pom) in ids.items():
        text = open(pom).read()
        for d in re.finditer(r'<dependency>.*?<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>', text, re.S):
            k = (d.group(1).strip(), d.group(2).strip())
            if k in ga:
                deps[name].add(ga[k])
            if (k[0], k[1] + '-android') in ga:
                deps[name].add(ga[(k[0], k[1] + '-android')])
    done, out = set(), []

    def visit(n, stack=()):
        if n in done or n in stack:
            return
        for d in sorted(deps[n]):
            visit(d, stack + (n,))
        done.add(n)
        out.append(n)
    for n in sorted(libs):
        visit(n)
    return out[::-1]


def framework_extra(libs):
    """A framework package with the SDK-35 public resources used by the libraries that API 29 lacks."""
    have = set()
    for line in run('aapt', 'dump', 'resources', FRAMEWORK).splitlines():
        m = re.search(r'resource 0x[0-9a-f]+ android:(\w+)/(\w+)', line)
        if m:
            have.add((m.group(1), m.group(2)))
    used = set()
    for dest in libs.values():
        for root, _, files in os.walk(f'{dest}/res'):
            for fn in files:
                if fn.endswith('.xml'):
                    text = open(f'{root}/{fn}', encoding='utf-8').read()
                    used.update(('attr', a) for a in re.findall(r'(?:\?android:attr/|\?android:|name="android:|\sandroid:)(\w+)', text))
                    used.update(re.findall(r'@android:(\w+)/(\w+)', text))
    missing = collections.defaultdict(dict)
    for rtype in sorted({t for t, _ in used}):
        out = subprocess.run(['javap', '-constants', '-cp', ANDROID_ALL, f'android.R${rtype}'], capture_output=True, text=True).stdout
        values = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (\d+);', out)}
        if not values:
            continue
        main_type = collections.Counter(v >> 16 for v in values.values()).most_common(1)[0][0]
        for t, n in used:
            if t == rtype and (t, n) not in have and n in values and values[n] >> 16 == main_type:
                missing[t][n] = values[n]
    res = f'{T}/android-extra/res/values'
    os.makedirs(res, exist_ok=True)
    body, public = [], []
    for t, entries in sorted(missing.items()):
        for n, v in sorted(entries.items(), key=lambda e: e[1]):
            public.append(f'<public type="{t}" name="{n}" id="0x{v:08x}"/>')
            if t == 'attr':
                body.append(f'<attr name="{n}" format="float"/>' if n == 'lStar' else f'<attr name="{n}"/>')
            elif t == 'color':
                body.append(f'<color name="{n}">#ff000000</color>')
            elif t == 'dimen':
                body.append(f'<dimen name="{n}">0dp</dimen>')
            elif t == 'style':
                body.append(f'<style name="{n}"/>')
            else:
                body.append(f'<item type="{t}" name="{n}">@null</item>')
    open(f'{res}/values.xml', 'w').write('<resources>\n' + '\n'.join(body) + '\n</resources>\n')
    open(f'{res}/public.xml', 'w').write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    open(f'{T}/android-extra/AndroidManifest.xml', 'w').write('<manifest package="android"/>\n')
    run('aapt', 'package', '-x', '-f', '-M', f'{T}/android-extra/AndroidManifest.xml', '-S', f'{T}/android-extra/res',
        '-F', f'{T}/android-extra.apk')
    return f'{T}/android-extra.apk'


def read_rtxt(path):
    table = {}
    for line in open(path):
        kind, rtype, name, value = line.rstrip('\n').split(' ', 3)
        table[(rtype, name)] = (kind, value)
    return table


def check_app_r(table):
    src = open(f'src/main/java/{APP.replace(".", "/")}/R.java').read()
    bad = []
    for cls in re.finditer(r'class (\w+) \{(.*?)\n    \}', src, re.S):
        for m in re.finditer(r'int (\w+) = (\d+);', cls.group(2)):
            got = table.get((cls.group(1), m.group(1)))
            if got and int(got[1], 16) != int(m.group(2)):
                bad.append(f'R.{cls.group(1)}.{m.group(1)} = {m.group(2)} but the table has {got[1]}')
    if bad:
        sys.exit('R.java disagrees with the compiled resources:\n' + '\n'.join(bad))


def write_library_r(libs, table):
    symbols = collections.defaultdict(dict)
    for dest in libs.values():
        if os.path.exists(f'{dest}/R.txt'):
            pkg = manifest_package(dest)
            for (rtype, name) in read_rtxt(f'{dest}/R.txt'):
                if (rtype, name) in table:
                    symbols[pkg][(rtype, name)] = table[(rtype, name)]
    shutil.rmtree(GEN, ignore_errors=True)
    for pkg, syms in symbols.items():
        if pkg == APP or not syms:
            continue
        by_type = collections.defaultdict(list)
        for (rtype, name), (kind, value) in sorted(syms.items()):
            by_type[rtype].append(f'    public static {kind} {name} = {value};'.replace('{ ', '{').replace(' }', '}'))
        os.makedirs(f'{GEN}/{pkg.replace(".", "/")}', exist_ok=True)
        with open(f'{GEN}/{pkg.replace(".", "/")}/R.java', 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for rtype, lines in by_type.items():
                f.write(f'  public static final class {rtype} {{\n' + '\n'.join(lines) + '\n  }\n')
            f.write('}\n')


def main():
    libs = unpack()
    extra = framework_extra(libs)
    res = ['-S', 'src/main/res']
    for name in order(libs):
        if os.path.isdir(f'{libs[name]}/res'):
            res += ['-S', f'{libs[name]}/res']
    assets = ['-A', 'src/main/assets'] if os.path.isdir('src/main/assets') else []
    os.makedirs(f'{T}/aapt', exist_ok=True)
    run('aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', 'src/main/AndroidManifest.xml',
        *res, *assets, '-I', extra, '-I', FRAMEWORK, '-F', f'{T}/resources.ap_', '-J', f'{T}/aapt',
        '--output-text-symbols', f'{T}/aapt')
    table = read_rtxt(f'{T}/aapt/R.txt')
    check_app_r(table)
    write_library_r(libs, table)
    os.makedirs(f'{T}/test-classes/com/android/tools', exist_ok=True)
    with open(f'{T}/test-classes/com/android/tools/test_config.properties', 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath("src/main/AndroidManifest.xml")}\n'
                f'android_resource_apk={os.path.abspath(T + "/resources.ap_")}\n'
                f'android_custom_package={APP}\n')


main()
