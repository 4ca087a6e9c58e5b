#!/usr/bin/env python3
"""Writes the flat, locked dependency list of libs/pom.xml from the top-level libraries below.

Gradle-published AndroidX POMs name AARs without <type> and pin siblings with exact ranges, so
Maven's own resolution fails on them. This walks the Gradle module files (or the POMs where
there are none) once, keeps the highest version of each artifact, and prints every artifact of
the closure with its real type. Re-run it only when a top-level library is added:
    python3 libs/resolve.py > /tmp/deps.xml   (then paste between the markers in libs/pom.xml)
"""
import json, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
TOP = """androidx.appcompat:appcompat:1.6.1 com.google.android.material:material:1.11.0
androidx.constraintlayout:constraintlayout:2.1.4 androidx.navigation:navigation-fragment:2.7.7
androidx.lifecycle:lifecycle-runtime-ktx:2.6.2 androidx.lifecycle:lifecycle-livedata-ktx:2.6.2
androidx.lifecycle:lifecycle-viewmodel-ktx:2.6.2 androidx.core:core-ktx:1.12.0
androidx.fragment:fragment-ktx:1.6.2 androidx.recyclerview:recyclerview:1.3.2
androidx.viewpager2:viewpager2:1.0.0 androidx.drawerlayout:drawerlayout:1.1.1
androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 androidx.databinding:viewbinding:8.2.2
io.insert-koin:koin-android:3.5.6 org.jetbrains.kotlinx:kotlinx-coroutines-android:1.7.3
com.squareup.retrofit2:retrofit:2.9.0 com.squareup.retrofit2:converter-gson:2.9.0
com.squareup.retrofit2:converter-scalars:2.9.0 com.squareup.okhttp3:okhttp:4.12.0
com.google.code.gson:gson:2.10.1 com.airbnb.android:lottie:6.4.0 com.github.bumptech.glide:glide:4.16.0
com.facebook.shimmer:shimmer:0.5.0 com.vanniktech:android-image-cropper:4.5.0""".split()
KOTLIN = "2.1.21"

def get(path):
    try:
        with urllib.request.urlopen(f"{REPO}/{path}") as r:
            return r.read()
    except Exception:
        return None

def vkey(v):
    return [(0, int(p)) if p.isdigit() else (-1, p) for p in re.split(r"[.\-]", v)]

def pom_info(g, a, v):
    """(packaging, [(g, a, v)]) from a POM, with parent properties and managed versions."""
    text = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom")
    root = ET.fromstring(re.sub(rb'\sxmlns="[^"]+"', b"", text, count=1))
    props, managed = {"project.version": v}, {}
    parent = root.find("parent")
    if parent is not None:
        pg, pa, pv = (parent.findtext(x) for x in ("groupId", "artifactId", "version"))
        props["project.parent.version"] = pv
        _, _, pprops, pmanaged = pom_full(pg, pa, pv)
        props.update(pprops); managed.update(pmanaged)
    for p in root.findall("properties/*"):
        props[p.tag] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    for d in root.findall("dependencyManagement/dependencies/dependency"):
        dg, da, dv = sub(d.findtext("groupId")), sub(d.findtext("artifactId")), sub(d.findtext("version"))
        if d.findtext("scope") == "import":
            managed.update(pom_full(dg, da, dv)[3])
        else:
            managed[(dg, da)] = dv
    deps = []
    for d in root.findall("dependencies/dependency"):
        if d.findtext("scope") in ("test", "provided", "system") or d.findtext("optional") == "true":
            continue
        dg, da = sub(d.findtext("groupId")), sub(d.findtext("artifactId"))
        dv = sub(d.findtext("version")) or managed.get((dg, da))
        deps.append((dg, da, re.sub(r"[\[\]()]", "", dv).split(",")[0]))
    return sub(root.findtext("packaging") or "jar"), deps, props, managed

_full = {}
def pom_full(g, a, v):
    if (g, a, v) not in _full:
        _full[(g, a, v)] = pom_info(g, a, v)
    return _full[(g, a, v)]

def served(g, a, v):
    """The version itself when the registry has it, else the next higher one it serves."""
    meta = get(f"{g.replace('.', '/')}/{a}/maven-metadata.xml") or b""
    have = re.findall(r"<version>([^<]+)</version>", meta.decode())
    if v in have or not have:
        return v
    higher = [h for h in have if vkey(h) > vkey(v) and not re.search(r"alpha|beta|rc", h)]
    return min(higher, key=vkey) if higher else max(have, key=vkey)

def info(g, a, v):
    """(g, a, v, type, deps) following Gradle 'available-at' to the JVM/Android variant."""
    v = served(g, a, v)
    text = get(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.module")
    if text is None:
        packaging, deps, _, _ = pom_full(g, a, v)
        return g, a, v, (packaging if packaging in ("aar", "pom") else "jar"), deps
    mod = json.loads(text)
    def score(var):
        at = var.get("attributes", {})
        if at.get("org.gradle.usage") != "java-runtime" or at.get("org.gradle.category", "library") != "library":
            return -1
        plat = at.get("org.jetbrains.kotlin.platform.type")
        return {None: 1, "androidJvm": 3, "jvm": 2}.get(plat, -1)
    var = max(mod["variants"], key=score)
    if "available-at" in var:
        t = var["available-at"]
        return info(t["group"], t["module"], t["version"])
    deps = []
    for d in var.get("dependencies", []):
        ver = d.get("version", {})
        dv = ver.get("strictly") or ver.get("requires") or ver.get("prefers")
        if dv:
            deps.append((d["group"], d["module"], dv))
    files = [f["name"] for f in var.get("files", [])]
    kind = "aar" if any(f.endswith(".aar") for f in files) else "jar"
    if not files:
        kind = "pom"
    return g, a, v, kind, deps

def main():
    chosen, queue = {}, [tuple(c.split(":")) for c in TOP]
    while queue:
        g, a, v = queue.pop()
        if g == "org.jetbrains.kotlin":
            v = KOTLIN
        old = chosen.get((g, a))
        if old and vkey(old[0]) >= vkey(v):
            continue
        rg, ra, rv, kind, deps = info(g, a, v)
        chosen[(g, a)] = (rv if (rg, ra) == (g, a) else v, kind)
        if (rg, ra) != (g, a):
            chosen[(g, a)] = (v, "pom")
            queue.append((rg, ra, rv))
        queue.extend(deps)
    for (g, a), (v, kind) in sorted(chosen.items()):
        if kind == "pom":
            continue
        scope = "<scope>provided</scope>" if kind == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
              f"{'<type>aar</type>' if kind == 'aar' else ''}{scope}<exclusions><exclusion><groupId>*</groupId>"
              f"<artifactId>*</artifactId></exclusion></exclusions></dependency>")

main()
