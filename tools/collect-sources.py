#!/usr/bin/env python3
"""Copies what is built into one source folder: each src/main/java file that build-list.txt names (Ant-style patterns:
paths, '*' and '**') and every file under stubs/java, each placed under the folder of the package it declares
(some folders differ from their package in letter case, which Kotlin's compiler does not accept).
Usage: collect-sources.py BASE_DIR BUILD_LIST OUT_DIR"""
import fnmatch, os, re, shutil, sys

base, build_list, out = sys.argv[1:4]
patterns = [l.strip() for l in open(build_list) if l.strip() and not l.startswith('#')]
exact = {p for p in patterns if '*' not in p}
globs = [re.compile(fnmatch.translate(p).replace('.*', '[^/]*').replace('[^/]*[^/]*', '.*')) for p in patterns if '*' in p]


def wanted(rel):
    return rel in exact or any(g.match(rel) for g in globs)


def package_of(path):
    with open(path, encoding='utf-8') as f:
        for line in f:
            m = re.match(r'\s*package\s+([\w.`]+)', line)
            if m:
                return m.group(1).replace('`', '')
    return ''


shutil.rmtree(out, ignore_errors=True)
sources = []
for root_name, check in (('src/main/java', True), ('stubs/java', False)):
    root = os.path.join(base, root_name)
    for folder, _, files in os.walk(root):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, root)
            if name.endswith(('.java', '.kt')) and (not check or wanted(rel)):
                sources.append(path)
for path in sources:
    dest = os.path.join(out, package_of(path).replace('.', os.sep))
    os.makedirs(dest, exist_ok=True)
    shutil.copyfile(path, os.path.join(dest, os.path.basename(path)))
