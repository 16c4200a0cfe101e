#!/usr/bin/env bash
# Run by the Maven build after it copied the AAR libraries into target/aar/main and target/aar/test.
# Maven puts no AAR on a class path, so this unpacks each one: its classes go beside the app's
# (test-only ones beside the tests'), its resources go with the app's and Capacitor's to Debian's
# aapt, which makes the R classes and the resource table; the app's and Capacitor's assets are
# merged; Robolectric is told where all of that lies.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=target
capacitor=node_modules/@capacitor/android/capacitor/src/main
# These packages keep their hand-written R classes in src/main/java.
hand_written_r=" androidx.cardview androidx.lifecycle.ktx androidx.lifecycle.viewmodel.ktx androidx.savedstate.ktx com.instacart.enterprise.dependencies "

rm -rf $t/aar-unpacked $t/generated-sources/r $t/assets
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r $t/assets
res_dirs=(-S src/main/res -S $capacitor/res)
packages=com.getcapacitor.android

unpack() { # $1 aar, $2 directory its classes go to
  local dir=$t/aar-unpacked/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 reads neither <id name=.../> nor a format on a redeclared android: attribute.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res_dirs+=(-S "$dir/res")
    local package
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$hand_written_r" in *" $package "*) ;; *) packages+=":$package" ;; esac
  fi
}

for aar in $t/aar/main/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/aar/test/*.aar; do
  [ -f "$t/aar/main/$(basename "$aar")" ] || unpack "$aar" $t/test-classes
done

cp -r $capacitor/assets/. src/main/assets/. $t/assets/
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${res_dirs[@]}" -A $t/assets -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$packages"

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/$t/assets
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.instacart.enterprise
PROPS
