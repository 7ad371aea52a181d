#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml, maven-antrun-plugin).
# - unpacks each AAR that maven-dependency-plugin copied to target/aar, and puts the classes of its
#   classes.jar into target/classes, where the compile and test class paths see them;
# - makes cn.melvorio.R and the libraries' R classes with Debian's aapt from src/main/res and the
#   AARs' res/, and the resources apk that Robolectric reads;
# - writes com/android/tools/test_config.properties, by which Robolectric finds the manifest,
#   the resources and the assets.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
aars="$target/aar-unpacked"
gen="$target/generated-sources/r"
classes="$target/classes"
mkdir -p "$aars" "$gen" "$classes/com/android/tools"

resdirs=()
packages=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -qq -o "$dir/classes.jar" -d "$classes" -x "META-INF/*" || true
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

# stand-ins in stubs/ that bring their own resources
for dir in "$base"/stubs/*/res; do
  [ -d "$dir" ] && resdirs+=(-S "$dir")
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resdirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"

{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/resources.ap_"
  if [ -d "$base/src/main/assets" ]; then echo "android_merged_assets=$base/src/main/assets"; fi
  echo "android_custom_package=cn.melvorio"
} > "$classes/com/android/tools/test_config.properties"
