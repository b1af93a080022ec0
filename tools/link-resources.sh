#!/bin/bash
# Links src/main/res with the AndroidX/Material/... libraries' resources using Debian's aapt, and writes:
#  TARGET/generated-sources/r          R classes for the app (in.evrolor.activity, in.evrolor, in.evrolor.library)
#                                      and for each library package
#  TARGET/resources.ap_                the linked resources that Robolectric loads
#  TARGET/test-classes/com/android/tools/test_config.properties   where Robolectric finds them
set -e
target="$(cd "$1" && pwd)"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
names=(); dirs=(); pkgs="in.evrolor:in.evrolor.library"; pairs=()
for dir in "$target"/aars/*/; do
  name=$(basename "$dir")
  case "$name" in com.android.support.*|android.arch.*) continue;; esac  # old support libraries: no resources linked
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  names+=("$name"); dirs+=(-S "$target/lib-res/$name"); pkgs="$pkgs:$pkg"; pairs+=("$name $pkg")
done
python3 "$base/tools/lib-res.py" "$target" "${names[@]}"
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${dirs[@]}" \
  -I "$framework" --extra-packages "$pkgs" -F "$target/resources.ap_" 2>&1 | grep -v 'nothing matches overlay file' || true
[ -f "$gen/in/evrolor/activity/R.java" ] || { echo "aapt failed" >&2; exit 1; }
python3 "$base/tools/fix-r.py" "$gen" "$target" "${pairs[@]}"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=in.evrolor.activity
PROPS
