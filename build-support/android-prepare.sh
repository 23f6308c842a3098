#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): makes R with aapt, unpacks the
# classes of the AAR dependencies, and tells Robolectric where the resources and manifest are.
set -euo pipefail
base="$1"; t="$base/target"
mkdir -p "$t/generated-sources/r" "$t/classes/com/android/tools" "$t/test-classes" "$t/aar"
aapt package -f -m -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
unpack() { # $1 aar, $2 destination
  local tmp; tmp=$(mktemp -d)
  (cd "$tmp" && jar xf "$1" classes.jar && jar xf classes.jar && rm -rf classes.jar META-INF)
  cp -r "$tmp"/. "$2"/; rm -rf "$tmp"
}
unpack "$t/aar/support-compat.aar" "$t/classes"
unpack "$t/aar/monitor.aar" "$t/test-classes"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.Apps.inspection
PROPS
