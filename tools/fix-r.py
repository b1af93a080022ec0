#!/usr/bin/env python3
"""Completes the R classes that aapt wrote under GEN_DIR.
- Each library package gets the fields its R.txt lists but the linked resources lack (resources that only exist
  for newer framework versions than aapt links against): a styleable index of a dropped android: attribute points
  at its app-namespace twin; any other missing id gets a fresh id that no resource holds (a lookup of it fails
  as a missing resource would), and a missing styleable array is empty.
- The app's R classes get ViewIds, the code's second name for R.id.
Usage: fix-r.py GEN_DIR TARGET_DIR 'AAR_DIR PACKAGE' ..."""
import os, re, sys

gen, target = sys.argv[1], sys.argv[2]
fresh = 0x7fff0000


def path(pkg):
    return os.path.join(gen, pkg.replace('.', '/'), 'R.java')


for pair in sys.argv[3:]:
    aar, pkg = pair.split()
    rtxt = os.path.join(target, 'aars', aar, 'R.txt')
    if not os.path.exists(rtxt) or not os.path.exists(path(pkg)):
        continue
    src = open(path(pkg)).read()
    classes = {m.group(1): set(re.findall(r'public static (?:final )?int(?:\[\])? (\w+)', m.group(2)))
               for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S)}
    extra = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) < 3 or parts[2] in classes.get(parts[1], ()):
            continue
        kind, cls, name = parts[0], parts[1], parts[2]
        twin = re.sub(r'_android_', '_', name)
        if kind == 'int[]':
            decl = 'public static final int[] %s = {};' % name
        elif cls == 'styleable' and twin != name and twin in classes.get('styleable', ()):
            decl = 'public static final int %s = R.styleable.%s;' % (name, twin)
        elif cls == 'styleable':
            decl = 'public static final int %s = 0;' % name
        else:
            fresh += 1
            decl = 'public static final int %s = 0x%08x;' % (name, fresh)
        extra.setdefault(cls, []).append(decl)
    for cls, decls in extra.items():
        body = ''.join('        %s\n' % d for d in decls)
        if cls in classes:
            src = re.sub(r'(public static final class %s \{\n)' % cls, lambda m: m.group(1) + body, src, count=1)
        else:
            src = src.rstrip()[:-1] + '    public static final class %s {\n%s    }\n}\n' % (cls, body)
    open(path(pkg), 'w').write(src)

for pkg in ('in.evrolor.activity', 'in.evrolor', 'in.evrolor.library'):
    src = open(path(pkg)).read()
    ids = re.search(r'public static final class id \{(.*?)\n    \}', src, re.S).group(1)
    src = src.rstrip()[:-1] + '    public static final class ViewIds {%s\n    }\n}\n' % ids
    open(path(pkg), 'w').write(src)
