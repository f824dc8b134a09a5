#!/usr/bin/env python3
"""Build steps run by Maven from the project root. `prepare.py aars` (tools/aars.xml) unzips each AAR in target/aar.
Without arguments (app.xml, generate-sources):

1. Gathers the sources that build into target/src: src/main/java and stubs/, less the files named in
   excluded-sources.txt (one path a line, relative to src/main/java; '#' starts a comment) unless a list in
   tools/sources/ names them; likewise src/test/java into target/test-src.
2. Runs Debian's aapt over src/main/res and the res/ of every unpacked AAR: R classes for the app's packages and
   each AAR's package (target/generated-sources/r), and the resource apk that Robolectric reads.
3. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import filecmp, glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
TARGET = os.path.join(ROOT, 'target')
SRC_OUT = os.path.join(TARGET, 'src')
R_OUT = os.path.join(TARGET, 'generated-sources', 'r')
AAR_DIR = os.path.join(TARGET, 'aar')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGES = ['com.ixviria.qixunda.im', 'app.ui', 'com.lqr.emoji', 'com.lorrivex.sunflower.uniqueadapter.library', 'com.prilara.im.kit', 'com.prilara.im.base', 'com.lqr.imagepicker',
                'com.solnorio.android.support.library']


def paths(listing):
    with open(listing) as f:
        return {line.split('#', 1)[0].strip() for line in f} - {''}


def excluded():
    """excluded-sources.txt, less the files that a part has brought in (tools/sources/<part>.txt), plus those that
    a list holds out with a leading '-' (written, not yet compiling) unless another list brings them in; the
    list held-out.txt holds out whatever breaks the build."""
    names = paths(os.path.join(ROOT, 'excluded-sources.txt'))
    brought, held, held_out = set(), set(), set()
    for listing in glob.glob(os.path.join(ROOT, 'tools', 'sources', '*.txt')):
        listed = paths(listing)
        brought |= {name for name in listed if not name.startswith('-')}
        out = {name[1:] for name in listed if name.startswith('-')}
        (held_out if os.path.basename(listing) == 'held-out.txt' else held).update(out)
    return (names - brought) | (held - brought) | held_out


def gather_sources(bases, out):
    skip = excluded()
    wanted = {}
    for base in bases:
        for d, _, files in os.walk(base):
            for name in files:
                if not name.endswith(('.java', '.kt')):
                    continue
                rel = os.path.relpath(os.path.join(d, name), base)
                if rel in skip:
                    continue
                wanted[rel] = os.path.join(d, name)
    for d, _, files in os.walk(out):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), out)
            if rel not in wanted:
                os.remove(os.path.join(d, name))
    for rel, src in wanted.items():
        dst = os.path.join(out, rel)
        if not os.path.exists(dst) or not filecmp.cmp(src, dst, shallow=False):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    print('prepare: %d source files in %s' % (len(wanted), os.path.relpath(out, ROOT)))


def aar_packages():
    res_dirs, packages = [], []
    for name in sorted(os.listdir(AAR_DIR)):
        manifest = os.path.join(AAR_DIR, name, 'AndroidManifest.xml')
        if name.startswith('test-') or not os.path.exists(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        res = os.path.join(AAR_DIR, name, 'res')
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            packages.append(package)
    return res_dirs, packages


def run_aapt():
    res_dirs, packages = aar_packages()
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for res in res_dirs:
        cmd += ['-S', res]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(APP_PACKAGES + packages), '-J', R_OUT,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('prepare: aapt failed')


def write_test_config():
    out = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(out, exist_ok=True)
    manifest = open(os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), encoding='utf-8').read()
    with open(os.path.join(out, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(ROOT, 'src', 'main', 'assets'))
        f.write('android_custom_package=%s\n' % re.search(r'package="([^"]+)"', manifest).group(1))


def unzip_aars():
    for name in sorted(os.listdir(AAR_DIR)):
        aar = os.path.join(AAR_DIR, name)
        out = aar[:-len('.aar')]
        if name.endswith('.aar') and (not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar)):
            shutil.rmtree(out, ignore_errors=True)
            zipfile.ZipFile(aar).extractall(out)
            fit_for_aapt1(os.path.join(out, 'res'))


def fit_for_aapt1(res):
    """Rewrites what aapt2 accepts and Debian's aapt (1) doesn't: <id> tags, formats given again to android:
    attributes, and @id/ references to ids that no file creates (declared here as id items)."""
    ids = set()
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
        fixed = text
        if os.path.basename(os.path.dirname(path)).startswith('values'):
            fixed = fixed.replace('<id name=', '<item type="id" name=')
            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', fixed)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1_ids.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))


if __name__ == '__main__':
    if sys.argv[1:] == ['aars']:
        unzip_aars()
        sys.exit()
    gather_sources([os.path.join(ROOT, 'src', 'main', 'java'), os.path.join(ROOT, 'stubs')], SRC_OUT)
    gather_sources([os.path.join(ROOT, 'src', 'test', 'java')], os.path.join(TARGET, 'test-src'))
    run_aapt()
    write_test_config()
