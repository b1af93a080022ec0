#!/usr/bin/env python3
"""Copies each library's res/ from target/aars into target/lib-res, rewritten into the older resource syntax
that Debian's aapt (v1) reads: <id> tags become <item type="id">, <macro> values are inlined where used,
attributes repeated inside one <declare-styleable> are kept once, and framework attributes newer than
the framework-res that aapt links against are dropped (their app-namespace twins stay).
Usage: lib-res.py TARGET_DIR AAR_NAME... ; prints nothing on success."""
import os, re, shutil, sys

FRAMEWORK_API = 29  # Debian's framework-res.apk
NEWER_ANDROID_ATTRS = {'lStar', 'fontVariationSettings', 'ttcIndex'}
target = sys.argv[1]
names = sys.argv[2:]

macros = {}
fractions = set()
macro_re = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)
for name in names:
    for root, _, files in os.walk(os.path.join(target, 'aars', name, 'res')):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                for m in macro_re.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
                fractions.update(re.findall(r'<dimen name="([^"]+)">[^<]*%</dimen>', text))


def inline(text):
    for _ in range(5):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def dedupe_styleables(text):
    def fix(block):
        seen, out = set(), []
        for line in block.group(0).split('\n'):
            m = re.search(r'<attr name="([^"]+)"', line)
            if m and m.group(1) in seen and line.strip().endswith('/>'):
                continue
            if m:
                seen.add(m.group(1))
            out.append(line)
        return '\n'.join(out)
    return re.sub(r'<declare-styleable.*?</declare-styleable>', fix, text, flags=re.S)


def fraction_dimens(text):
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    return re.sub(r'@dimen/([A-Za-z0-9_]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), text)


def plain_framework_attrs(text):
    return re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)


def drop_newer(text):
    for a in NEWER_ANDROID_ATTRS:
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % a, '', text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, '', text)
        text = re.sub(r'\s+android:%s="[^"]*"' % a, '', text)
    return text


ids = set()
out_root = os.path.join(target, 'lib-res')
shutil.rmtree(out_root, ignore_errors=True)
for name in names:
    src = os.path.join(target, 'aars', name, 'res')
    for root, _, files in os.walk(src):
        api = re.search(r'-v(\d+)$', os.path.basename(root))
        if api and int(api.group(1)) > FRAMEWORK_API:
            continue
        dest = os.path.join(out_root, name, os.path.relpath(root, src))
        os.makedirs(dest, exist_ok=True)
        for f in files:
            s, d = os.path.join(root, f), os.path.join(dest, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            ids.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = macro_re.sub('', text)
            text = dedupe_styleables(plain_framework_attrs(fraction_dimens(drop_newer(inline(text)))))
            open(d, 'w', encoding='utf-8').write(text)
# Ids that library layouts name before the layout that gives them a "+".
with open(os.path.join(out_root, names[0], 'values', 'lib_res_ids.xml'), 'w') as f:
    f.write('<resources>\n%s</resources>\n' % ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
# Attributes that a library's styles set but that come from a dependency version without resources.
if 'material' in names:
    with open(os.path.join(out_root, 'material', 'values', 'lib_res_extra_attrs.xml'), 'w') as f:
        f.write('<resources><attr name="drawerLayoutStyle" format="reference"/></resources>\n')
