#!/bin/bash
# Unpacks each AAR that Maven copied to target/aar-files: its res/ and manifest to target/aars/<name>/
# (for aapt), its classes.jar and libs/*.jar into target/classes (Maven leaves AARs off the class path).
set -e
target="$1"
stamp=$(ls -l "$target"/aar-files)
[ "$(cat "$target/aars/.done" 2>/dev/null)" = "$stamp" ] && exit 0
rm -rf "$target/aars"; mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/$name"
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j")
  done
done
# keep META-INF/*.kotlin_module (Kotlin finds top-level functions through them), drop signatures and the manifest
rm -f "$target/classes/META-INF/"*.SF "$target/classes/META-INF/"*.RSA "$target/classes/META-INF/"*.DSA "$target/classes/META-INF/MANIFEST.MF"
(cd "$target/classes" && jar cf "$target/aar-classes.jar" .)
echo "$stamp" > "$target/aars/.done"
