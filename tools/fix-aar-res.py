#!/usr/bin/env python3
"""Rewrites the unpacked AAR resources into the syntax that Debian's aapt 1 reads.

Usage: fix-aar-res.py FIXUPS_XML APP_RES AAR_RES...
 - <id name=.../> becomes <item type="id" .../>;
 - <macro> values (material >= 1.7) are inlined where @macro/ names them;
 - a dimen holding a percentage becomes a fraction item;
 - format= is dropped on android: attributes re-declared in a styleable;
 - android:lStar (API 31) becomes the local attr android_lStar (same styleable field name);
 - every @id/ that no values file declares is declared in FIXUPS_XML (aapt 1 reads
   layouts in an order where a later @+id comes too late).
"""
import glob
import os
import re
import sys

fixups, app_res, aar_res = sys.argv[1], sys.argv[2], sys.argv[3:]


def xml_files(res):
    return glob.glob(os.path.join(res, "*", "*.xml"))


macros = {}
for res in aar_res:
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as fh:
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', fh.read()):
                macros[name] = value

defined, referenced = set(), set()
for res in [app_res] + aar_res:
    for path in xml_files(res):
        with open(path, encoding="utf-8") as fh:
            text = fh.read()
        if res != app_res:
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', "", text)
            for _ in range(3):
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
            new = re.sub(r"<id name=", '<item type="id" name=', new)
            new = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
            new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
            new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
            if new != text:
                with open(path, "w", encoding="utf-8") as fh:
                    fh.write(new)
            text = new
        defined.update(re.findall(r'<item[^>]*type="id"[^>]*name="([A-Za-z0-9_]+)"', text))
        defined.update(re.findall(r'<item[^>]*name="([A-Za-z0-9_]+)"[^>]*type="id"', text))
        referenced.update(re.findall(r'(?<![:+])@id/([A-Za-z0-9_]+)', text))

with open(fixups, "w", encoding="utf-8") as fh:
    fh.write("<resources>\n")
    for name in sorted(referenced - defined):
        fh.write('    <item type="id" name="%s"/>\n' % name)
    fh.write("</resources>\n")
