#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, their resources
# are merged by aapt with src/main/res into the R classes and the resource table that Robolectric loads.
# Usage: android-resources.sh <project dir>
set -e
cd "$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
out=target/aar-unpacked
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r target/test-classes/com/android/tools
packages=unnamed
resdirs=""
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/$name"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # META-INF keeps the .kotlin_module files that Kotlin needs to see top-level functions.
    unzip -qq -o "$jar" -d target/classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt is aapt1 with Android 10's framework: no <id/> shorthand, no android:lStar.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr name="android:lStar"\s*/>||g' {} +
    resdirs="$resdirs -S $dir/res"
  fi
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res $resdirs \
  --extra-packages "$packages" -I "$FRAMEWORK" \
  -J target/generated-sources/r -F target/resources.ap_
base=$(pwd)
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=ca.pritanex.umihi.music
PROPS
