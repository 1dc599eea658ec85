#!/usr/bin/env bash
# Compiles the app's resources with the AARs' resources through Debian's aapt: R.java for the
# manifest's package, each AAR's package and each other R package the code imports, the resource
# package (.ap_) Robolectric loads, and the test_config.properties that points Robolectric at it.
# Usage: tools/aapt.sh <unpacked AARs dir> <R output dir> <build dir>
set -euo pipefail
aars=$1; out=$2; build=$3
root=$(cd "$(dirname "$0")/.." && pwd)
manifest=$root/src/main/AndroidManifest.xml
res_args=(-S "$root/src/main/res")
packages=app:app.base:app.common.core.base:app.export:app.export.encode:app.onboarding:app.res:app.res.extended:com.app.base
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages="$packages:$p"
  fi
done
assets=; [ -d "$root/src/main/assets" ] && assets=$root/src/main/assets
rm -rf "$out" && mkdir -p "$out" "$build"
aapt package -f -m --auto-add-overlay -M "$manifest" "${res_args[@]}" \
  ${assets:+-A "$assets"} \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F "$build/resources.ap_" --extra-packages "$packages"
mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.gartenex.livemessage
PROPS
