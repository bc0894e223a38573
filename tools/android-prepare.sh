#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after dependency:copy-dependencies put
# each AAR that the pom declares (each one itself, none resolved transitively) as
# target/aars/<groupId>.<artifactId>-<version>.aar.
# 1) unzips each AAR once beside it and its classes.jar (and libs/*.jar) into target/classes
#    so that javac, kotlinc and surefire all see the AndroidX classes;
# 2) runs aapt over src/main/res + every AAR res/ and writes R.java for the app,
#    the extra app packages and every library package, plus target/resources.ap_;
# 3) writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
AARS="$T/aars"
APP_PKG="${APP_PKG:-net.syvenia}"
EXTRA_APP_PKGS="${EXTRA_APP_PKGS:-net.syvenia.feature.login net.syvenia.feature.dashboard net.syvenia.data.remote app.scanner app.databinding2}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/generated-test-resources/android/com/android/tools"

# unzip each AAR once into target/aars/<groupId>.<artifactId>-<version>/ and its jars into target/classes
for aar in "$AARS"/*.aar; do
  [ -f "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d" 'classes.jar' 'libs/*' 'AndroidManifest.xml' 'R.txt' 'res/*' 2>/dev/null || true
    # make AAPT2-era library resources acceptable to aapt 1 (our unpacked copies only):
    #  - no format on a framework attr in a styleable (constraintlayout 2.x: android:alpha)
    #  - <id name="x"/> -> <item type="id" name="x"/> (savedstate 1.1, lifecycle-viewmodel 2.3)
    #  - "@id/x" -> "@+id/x" in layouts (forward references in material 1.3+)
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
    fi
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qqo "$jar" -d "$T/classes"   # META-INF too: kotlinc needs the kotlin_module files
    done
  fi
done

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && [ -d "$d/res" -o -f "$d/R.txt" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' $EXTRA_APP_PKGS "${pkgs[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  --custom-package "$APP_PKG" \
  --extra-packages "$extra" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"

cat > "$T/generated-test-resources/android/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
