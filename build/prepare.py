#!/usr/bin/env python3
"""Android steps Maven can't do by itself (run in generate-sources by pom.xml).

1. unpacks the AARs that dependency:copy-dependencies put in BUILD/aar/{main,test}: their classes go to
   BUILD/classes (BUILD/test-classes for the test ones), their res/ is kept for aapt;
2. runs Debian's aapt 1 over src/main/AndroidManifest.xml, src/main/res and the libraries' res/, making
   com.talsanix.cfhk.R, one R for each library package (only its own symbols, ids from the merged table)
   and the resource apk that Robolectric loads (BUILD/test-classes/com/android/tools/test_config.properties);
3. links the sources that compile (src/main/java and stubs/android, less build/excluded-sources.txt)
   into BUILD/src-main, and copies the stand-ins' data files (stubs/android) into BUILD/classes.
usage: prepare.py BASEDIR BUILDDIR FRAMEWORK_RES_APK
"""
import os, re, shutil, subprocess, sys, zipfile

base, build, framework = sys.argv[1:4]
aar_root = os.path.join(build, "aar")
unpacked = os.path.join(build, "aar-unpacked")


def unpack(kind, classes_dir):
    src = os.path.join(aar_root, kind)
    os.makedirs(classes_dir, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(src)) if os.path.isdir(src) else []:
        if not name.endswith(".aar"):
            continue
        dest = os.path.join(unpacked, name[:-4])
        stamp = os.path.join(dest, ".unpacked-v2")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(src, name)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libdir = os.path.join(dest, "libs")
            if os.path.isdir(libdir):
                jars += [os.path.join(libdir, j) for j in os.listdir(libdir) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for member in z.namelist():
                            if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                                z.extract(member, classes_dir)
            fix_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        libs.append(dest)
    return libs


def fix_res(res):
    """aapt 1 rejects a few aapt2-only forms; mend them in the unpacked copies only."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = text
            if folder.startswith("values"):
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
                new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", new)
            else:
                new = new.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def package_of(lib):
    manifest = os.path.join(lib, "AndroidManifest.xml")
    if not os.path.exists(manifest):
        return None
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def order(lib):
    name = os.path.basename(lib)
    for i, prefix in enumerate(("material", "appcompat-resources", "appcompat")):
        if name.startswith(prefix + "-"):
            return (i, name)
    return (9 if name.startswith("core-1") else 5, name)


def aapt(libs):
    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    rtxt = os.path.join(build, "r-txt")
    os.makedirs(rtxt, exist_ok=True)
    apk = os.path.join(build, "app-resources.apk")
    res_dirs = [os.path.join(base, "src/main/res")]
    res_dirs += [os.path.join(l, "res") for l in sorted(libs, key=order) if os.path.isdir(os.path.join(l, "res"))]
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", framework, "--output-text-symbols", rtxt, "-J", gen, "-F", apk]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(base, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit("aapt failed")
    merged = {}
    for line in open(os.path.join(rtxt, "R.txt"), encoding="utf-8"):
        parts = line.split(" ", 3)
        merged[(parts[1], parts[2])] = line.rstrip("\n")
    app_package = package_of(base + "/src/main") or ""
    for lib in libs:
        pkg = package_of(lib)
        own = os.path.join(lib, "R.txt")
        if not pkg or pkg == app_package or not os.path.exists(own):
            continue
        symbols = {}
        for line in open(own, encoding="utf-8"):
            parts = line.split(" ", 3)
            if len(parts) >= 3 and (parts[1], parts[2]) in merged:
                symbols.setdefault(parts[1], []).append(merged[(parts[1], parts[2])])
        write_r(gen, pkg, symbols)
    return apk


def write_r(gen, pkg, symbols):
    out = ["package %s;" % pkg, "public final class R {"]
    for kind in sorted(symbols):
        out.append("  public static final class %s {" % kind)
        for line in symbols[kind]:
            jtype, _, name, value = line.split(" ", 3)
            if jtype == "int[]":
                out.append("    public static final int[] %s = %s;" % (name, value))
            else:
                out.append("    public static final int %s = %s;" % (name, value))
        out.append("  }")
    out.append("}")
    folder = os.path.join(gen, *pkg.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w", encoding="utf-8").write("\n".join(out) + "\n")


def link_sources():
    excluded = set()
    listing = os.path.join(base, "build", "excluded-sources.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                excluded.add(line)
    dest = os.path.join(build, "src-main")
    shutil.rmtree(dest, ignore_errors=True)
    for root in ("src/main/java", "stubs/android"):
        top = os.path.join(base, root)
        for folder, _, files in os.walk(top):
            for f in files:
                rel = os.path.relpath(os.path.join(folder, f), top)
                if not f.endswith((".kt", ".java")):
                    if root == "stubs/android":
                        os.makedirs(os.path.dirname(os.path.join(build, "classes", rel)), exist_ok=True)
                        shutil.copy(os.path.join(folder, f), os.path.join(build, "classes", rel))
                    continue
                if rel in excluded:
                    continue
                target = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.join(folder, f), target)


def test_config(apk):
    folder = os.path.join(build, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.talsanix.cfhk\n")


libs = unpack("main", os.path.join(build, "classes"))
unpack("test", os.path.join(build, "test-classes"))
test_config(aapt(libs))
link_sources()
