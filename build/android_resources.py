"""Unpacks the AARs that Maven copied into target/aars and makes R with Debian's aapt.

Maven puts no AAR on a class path: their classes.jar (and libs/*.jar) go into target/classes.
aapt v1 (API 29 framework) needs a few fixes to AndroidX resources, made on the unpacked copies.
The app's R comes from aapt; each library package gets an R of its own from its R.txt, with the
values of the app's final R.txt, as the libraries' classes read them.
Usage: python3 build/android_resources.py <target dir> <generated sources dir>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

target, gen = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
classes = os.path.join(target, "classes")
unpacked = os.path.join(target, "aar")
os.makedirs(classes, exist_ok=True)


def fix_res(res):
    for folder in os.listdir(res):
        path = os.path.join(res, folder)
        if re.search(r"-v3[1-9]", folder):
            shutil.rmtree(path)
            continue
        for name in os.listdir(path):
            if not name.endswith(".xml"):
                continue
            file = os.path.join(path, name)
            with open(file, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
                text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(file, "w", encoding="utf-8") as f:
                f.write(text)


libraries = []  # (package, folder)
for aar in sorted(os.listdir(os.path.join(target, "aars"))):
    folder = os.path.join(unpacked, aar[:-4])
    if not os.path.isdir(folder):
        with zipfile.ZipFile(os.path.join(target, "aars", aar)) as z:
            z.extractall(folder)
        if os.path.isdir(os.path.join(folder, "res")):
            fix_res(os.path.join(folder, "res"))
        jars = [os.path.join(folder, "classes.jar")]
        libs = os.path.join(folder, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.endswith("module-info.class")])
    with open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8") as f:
        package = re.search(r'package="([^"]+)"', f.read()).group(1)
    libraries.append((package, folder))

symbols = os.path.join(target, "symbols")
os.makedirs(symbols, exist_ok=True)
os.makedirs(gen, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(base, "src/main/res")]
for _, folder in libraries:
    res = os.path.join(folder, "res")
    if os.path.isdir(res) and os.listdir(res):
        command += ["-S", res]
command += ["-I", FRAMEWORK, "-J", gen,
            "--output-text-symbols", symbols, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)

# type name -> line of the final R.txt ("int id toolbar 0x7f0a0001")
final = {}
with open(os.path.join(symbols, "R.txt"), encoding="utf-8") as f:
    for line in f:
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        final[(rtype, name)] = (kind, value)

for package, folder in libraries:
    r_txt = os.path.join(folder, "R.txt")
    if not os.path.isfile(r_txt):
        continue
    types = {}
    with open(r_txt, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                kind, value = final[(parts[1], parts[2])]
                java_kind = "int[]" if kind == "int[]" else "int"
                types.setdefault(parts[1], []).append(f"        public static {java_kind} {parts[2]} = {value};\n")
    if not types:
        continue
    out = os.path.join(gen, *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, fields in sorted(types.items()):
            f.write(f"    public static final class {rtype} {{\n{''.join(fields)}    }}\n")
        f.write("}\n")
