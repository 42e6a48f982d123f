#!/usr/bin/env python3
"""Android glue for a plain Maven build; pom.xml runs it in generate-sources (exec-maven-plugin).

Input: target/aar/main/*.aar and target/aar/test/*.aar (maven-dependency-plugin copy-dependencies).
1. Class path: unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes (compile/runtime AARs)
   or target/test-classes (test-only AARs); both folders are on every compile and test class path.
2. Resources: copies app res + AAR res, rewrites the aapt2-only bits that aapt v1 rejects, runs Debian's
   aapt against Android 10's framework-res.apk: R.java for the app (-J), R.txt, and target/app.ap_;
   then writes a lean R.java for every AAR package from its own R.txt with the merged ids.
3. Robolectric: target/test-classes/com/android/tools/test_config.properties (binary resources mode).
4. Sources: copies src/main/java, less the files that build-list.txt names, to target/src-main, the
   only main source root (with stubs/src and the generated R classes).
Usage: prepare-android.py <basedir> <build-dir>
"""
import io, json, os, re, shutil, subprocess, sys, zipfile

base, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"  # apt: android-framework-res (API 29)
MAX_API = 29  # that framework's API level: aapt skips res folders for newer APIs (-v30, -v31, ...)
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
aar_dir = os.path.join(target, "aar")
classes, test_classes = os.path.join(target, "classes"), os.path.join(target, "test-classes")
res_root, gen = os.path.join(target, "android-res"), os.path.join(target, "generated-sources/aapt")

FW_ATTRS = set(re.findall(r"spec resource 0x0101\w+ android:attr/(\w+)", subprocess.run(
    ["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout))
ANY_FORMAT = "reference|string|integer|float|boolean|color|dimension|fraction"
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
SYMBOL = re.compile(r"^(int(?:\[\])?) (\w+) (\w+) (.*)$", re.M)


def keep(m, new):  # keep an android: attribute that API 29 knows, else use `new`
    return m.group(0) if m.group(1) in FW_ATTRS else new


def sanitize(path, macros):
    """aapt2-only syntax -> aapt v1; android: attributes newer than API 29 -> gone."""
    text = open(path, encoding="utf-8").read()
    new = MACRO.sub("", text)                                          # <macro> ... inlined at each @macro/ use
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], new)
    new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', new)
    new = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+)\s*</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', new)
    new = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="(android:[^"]+)"(?:\s+format="[^"]*")?\s*/>',
                 r'<attr name="\1"/>', new)                            # no format= on android: attrs
    # <attr name="android:lStar"/> in a styleable -> local attr android_lStar, so that the field
    # R.styleable.ColorStateListItem_android_lStar that androidx.core reads still exists
    new = re.sub(r'<attr name="android:(\w+)"/>',
                 lambda m: keep(m, '<attr name="android_%s" format="%s"/>' % (m.group(1), ANY_FORMAT)), new)
    new = re.sub(r'\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>', lambda m: keep(m, ""), new)
    new = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: keep(m, ""), new)
    if "/values" not in path:                                          # aapt v1: no forward @id/ refs
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, "w", encoding="utf-8").write(new)


# the build list: "path/under/src/main/java  reason", one file a line; those files stay out
java_root, src_main = os.path.join(base, "src/main/java"), os.path.join(target, "src-main")
left_out = {line.split()[0] for line in open(os.path.join(base, "build-list.txt"), encoding="utf-8")
            if line.strip() and not line.startswith("#")}
shutil.rmtree(src_main, ignore_errors=True)
shutil.copytree(java_root, src_main, ignore=lambda d, names: [
    n for n in names if os.path.relpath(os.path.join(d, n), java_root) in left_out])

shutil.rmtree(res_root, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
main_aars = set(os.listdir(os.path.join(aar_dir, "main")))
packages, res_dirs = {}, []
res_dirs.append(shutil.copytree(os.path.join(base, "src/main/res"), os.path.join(res_root, "app/res")))
for name in sorted(os.listdir(os.path.join(aar_dir, "test"))):
    dest = classes if name in main_aars else test_classes
    with zipfile.ZipFile(os.path.join(aar_dir, "test", name)) as aar:
        for e in aar.namelist():
            if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(e))) as jar:
                    jar.extractall(dest, [j for j in jar.namelist() if not j.endswith(("MANIFEST.MF", "module-info.class"))])
        if name not in main_aars:
            continue
        pkg = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
        if "R.txt" in aar.namelist():
            packages.setdefault(pkg, []).append(aar.read("R.txt").decode())
        res = [e for e in aar.namelist() if e.startswith("res/")]
        if res:
            aar.extractall(os.path.join(res_root, name[:-4]), res)
            res_dirs.append(os.path.join(res_root, name[:-4], "res"))

xml = [os.path.join(r, f) for d in res_dirs for r, _, fs in os.walk(d) for f in fs if f.endswith(".xml")]
macros = {}
for f in xml:
    if "/values" in f:
        macros.update((n, v.strip()) for n, v in MACRO.findall(open(f, encoding="utf-8").read()))
for f in xml:
    sanitize(f, macros)

# aapt v1: the first -S wins, the rest are overlays (--auto-add-overlay: they may add resources);
# --max-res-version: skip -v30+ folders (they name API 30+ framework resources, e.g. system_accent1_100)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", str(MAX_API), "-M", manifest, "-I", FRAMEWORK, "-J", gen,
       "--output-text-symbols", target, "-F", os.path.join(target, "app.ap_")]
for d in res_dirs:
    cmd += ["-S", d]
# assets: the app's own (src/main/assets) and drawable_list.json, the names of the app's drawables, which the
# developer icon screen (DrawableIconCatalog) reads from the assets; written from src/main/res here, as the
# app's build would
assets = os.path.join(target, "assets")
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(base, "src/main/assets")):
    shutil.copytree(os.path.join(base, "src/main/assets"), assets)
os.makedirs(assets, exist_ok=True)
app_res = os.path.join(base, "src/main/res")
open(os.path.join(assets, "drawable_list.json"), "w").write(json.dumps(sorted({f.split(".")[0] for d in os.listdir(app_res)
    if d.startswith("drawable") for f in os.listdir(os.path.join(app_res, d))})))
cmd += ["-A", assets]
subprocess.run(cmd, check=True)

# R for each AAR package: just the symbols its own R.txt names, with the merged ids (as AGP does).
# (aapt's --extra-packages works too, but writes all ~10k symbols into every package: slow to compile.)
merged = {(t, n): v for k, t, n, v in SYMBOL.findall(open(os.path.join(target, "R.txt")).read())}
missing = 0
for pkg, rtxts in sorted(packages.items()):
    symbols = {(t, n): (k, v) for r in rtxts for k, t, n, v in SYMBOL.findall(r)}
    body = ["package %s;" % pkg, "", "public final class R {"]
    for typ in sorted({t for t, _ in symbols}):
        body.append("  public static final class %s {" % typ)
        for (t, n), (kind, own) in sorted(symbols.items()):
            if t == typ:
                value = merged.get((t, n))
                if value is None:  # e.g. defined only under -v30+ or by an older dependency: keep it linkable
                    missing += 1
                    value = own if t == "styleable" else "0"
                body.append("    public static final %s %s = %s;" % (kind, n, value))
        body.append("  }")
    body.append("}")
    os.makedirs(os.path.join(gen, pkg.replace(".", "/")), exist_ok=True)
    open(os.path.join(gen, pkg.replace(".", "/"), "R.java"), "w").write("\n".join(body) + "\n")

# BuildConfig of the domain module, as the Android build writes it (the production flavour)
os.makedirs(os.path.join(gen, "jalvitro/mobile/domain"), exist_ok=True)
open(os.path.join(gen, "jalvitro/mobile/domain/BuildConfig.java"), "w").write(
    "package jalvitro.mobile.domain;\n\npublic final class BuildConfig {\n  public static final boolean DEBUG = false;\n"
    "  public static final String LIBRARY_PACKAGE_NAME = \"jalvitro.mobile.domain\";\n"
    "  public static final String BUILD_TYPE = \"release\";\n  public static final String FLAVOR = \"prod\";\n}\n")

# the data binding compiler's interface for binding-adapter instances; this app's adapters are all static
os.makedirs(os.path.join(gen, "androidx/databinding"), exist_ok=True)
open(os.path.join(gen, "androidx/databinding/DataBindingComponent.java"), "w").write(
    "package androidx.databinding;\n\npublic interface DataBindingComponent {\n}\n")

app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
os.makedirs(os.path.join(test_classes, "com/android/tools"), exist_ok=True)
with open(os.path.join(test_classes, "com/android/tools/test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
            % (manifest, os.path.join(target, "app.ap_"), app_package))
shutil.rmtree(aar_dir)  # copy-dependencies fills it afresh next build: no stale versions
print("prepare-android: %d of %d source files left out (build-list.txt)" % (len(left_out), sum(
    len(fs) for _, _, fs in os.walk(java_root))))
print("prepare-android: %d AARs, %d res folders, R for %d packages (%d symbols not in the merged table)"
      % (len(main_aars), len(res_dirs), len(packages) + 1, missing))
