#!/bin/bash
# Compiles res/ with the AAR resources: R.java for the app and each library, and resources.ap_.
set -e
T=target
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
args=(); pkgs=()
for f in $T/aar/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    # aapt v1 reads <item type="id"> only, and takes a format on a framework attr for a redefinition.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/g; s/(<attr) format="[^"]*" (name="android:)/\1 \2/g' {} + 2>/dev/null || true
    # nor a forward @id reference in a layout.
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + 2>/dev/null || true
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
  if [ -d "$d/res" ] && [ -n "$(ls -A $d/res)" ]; then
    args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
pkgs+=(com.example.sso com.example.compose com.elritra.core.firebase br.com.obnelia.pagseguro.plugpag)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -A src/main/assets --extra-packages "$extra" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zaldetor.vendr
P
