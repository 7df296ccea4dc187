#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths (the output folder), makes R for the app and for every
# library with aapt, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1 target=$2 framework=/usr/share/android-framework-res/framework-res.apk
cd "$target/aars"
for f in *.aar; do [ -d "${f%.aar}" ] || unzip -qo "$f" -d "${f%.aar}"; done
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for j in */classes.jar */libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/*' -d "$target/classes"; done
packages=$(for d in */; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; done | sort -u | paste -sd:)
# The AndroidX AARs that Play services need give classes only: their res clashes with the support library's.
res=(); for d in */res; do case $d in androidx-core/*|androidx-fragment/*|androidx-lifecycle-viewmodel/*) continue;; esac; res+=(-S "$PWD/$d"); done
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" --extra-packages "$packages" \
  -I "$framework" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.festember17.app
PROPS
