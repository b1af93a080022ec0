#!/bin/bash
# Builds the stand-in JNI libraries from stubs/native/*.c with gcc into <targetDir>/native/,
# one lib<name>.so for each name the app passes to System.loadLibrary.
# Usage: bash tools/build-native.sh <targetDir>
# Works on x86_64 and aarch64 (native build for the machine it runs on). A library is rebuilt only
# when it is missing or older than its sources or this script.
set -euo pipefail

target="${1:?usage: build-native.sh <targetDir>}"
root="$(cd "$(dirname "${BASH_SOURCE[0]}")/.." && pwd)"
src="$root/stubs/native"
out="$target/native"
mkdir -p "$out"

# JNI headers of the default JDK: <jdk>/include and <jdk>/include/linux.
javac_path="$(command -v javac || true)"
if [ -z "$javac_path" ]; then
  echo "build-native.sh: javac not found, cannot locate the JNI headers" >&2
  exit 1
fi
jdk="$(dirname "$(dirname "$(readlink -f "$javac_path")")")"
if [ ! -f "$jdk/include/jni.h" ]; then
  echo "build-native.sh: no jni.h under $jdk/include" >&2
  exit 1
fi
CC="${CC:-gcc}"

# library name -> sources (relative to stubs/native)
declare -A libs=(
  [dishLalanTop]="standin_codec.c"
  [dish-native-lib]="standin_codec.c"
  [native-lib]="standin_values.c"
  [testnative-lib]="standin_empty.c"
)

self="$root/tools/build-native.sh"
for name in "${!libs[@]}"; do
  so="$out/lib$name.so"
  sources=()
  stale=0
  [ -f "$so" ] || stale=1
  [ "$self" -nt "$so" ] && stale=1
  for f in ${libs[$name]}; do
    sources+=("$src/$f")
    [ "$src/$f" -nt "$so" ] && stale=1
  done
  if [ "$stale" = 0 ]; then
    continue
  fi
  echo "build-native.sh: building lib$name.so ($(uname -m))"
  "$CC" -shared -fPIC -O2 -std=c99 -Wall -Wextra \
    -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$so.tmp" "${sources[@]}"
  mv -f "$so.tmp" "$so"
done
