#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into TARGET/aar-files (and aar-test-files), puts their classes on the
# class path (target/classes, target/test-classes), and runs Debian's aapt over the app's resources and the
# AARs' into R.java (TARGET/generated-sources/r) and the resource apk that Robolectric loads (TARGET/app.ap_).
# Usage: resources.sh TARGET FRAMEWORK_RES_APK
set -euo pipefail
target=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"

unpack() { # unpack AAR_DIR CLASSES_DIR
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    dir="$target/aar/$(basename "$f" .aar)"
    mkdir -p "$dir" && unzip -qo "$f" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
  done
}
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-test-files" "$target/test-classes"

# Debian's aapt (v1) can't read some newer syntax of the AARs' resources.
res_args=() packages=()
for dir in "$target"/aar/*/; do
  [ -d "$dir/res" ] || continue
  if [ -f "$target/aar-test-files/$(basename "$dir").aar" ]; then continue; fi
  find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#"@id/#"@+id/#g'
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" -F "$target/app.ap_"
