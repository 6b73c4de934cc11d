#!/usr/bin/env python3
"""Stages the sources the build compiles (run by Maven, phase generate-sources, from the project folder).

Every file under src/main/java and stubs/java is linked into the staged folder (argv[1]), except those
that tools/excluded-sources.txt names. With a classes folder (argv[2]), the classes an earlier build left
there for the project's packages are deleted first, so a file taken out of the build cannot live on as a
stale class (the AARs' classes share that folder, in other packages). That list holds one entry a line, `<glob>  # <reason>`, the glob
relative to src/main/java; it only shrinks, as work brings files into the build.
"""
import fnmatch, os, shutil, sys

ROOTS = ["src/main/java", "stubs/java"]
LIST = "tools/excluded-sources.txt"

def patterns():
    out = []
    for line in open(LIST, encoding="utf-8"):
        glob = line.split("#", 1)[0].strip()
        if glob:
            out.append(glob)
    return out

def clear_stale_classes(classes):
    packages = set()
    for root in ROOTS:
        for folder, _, names in os.walk(root):
            if any(n.endswith((".kt", ".java")) for n in names):
                packages.add(os.path.relpath(folder, root))
    for package in packages:
        folder = os.path.join(classes, package)
        if os.path.isdir(folder):
            for name in os.listdir(folder):
                if name.endswith(".class"):
                    os.remove(os.path.join(folder, name))

def main(dest, classes=None):
    if classes:
        clear_stale_classes(classes)
    globs = patterns()
    used = set()
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    kept = dropped = 0
    for root in ROOTS:
        for folder, _, names in os.walk(root):
            for name in names:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, root)
                hit = [g for g in globs if fnmatch.fnmatchcase(rel, g)] if root == ROOTS[0] else []
                if hit:
                    used.update(hit)
                    dropped += 1
                    continue
                target = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(os.path.abspath(path), target)
                kept += 1
    unused = [g for g in globs if g not in used]
    if unused:
        sys.exit("stage_sources: entries of %s that name no file: %s" % (LIST, ", ".join(unused)))
    print("stage_sources: %d files staged, %d left out by %s" % (kept, dropped, LIST))

if __name__ == "__main__":
    main(*sys.argv[1:3])
