#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run at generate-sources:
#  - unpacks the AAR dependencies and puts their classes on the class path
#    (main AARs into target/classes, test-only AARs into target/test-aar-classes);
#  - zips the content data (src/main/data/*.json) into the assets;
#  - runs Debian's aapt over the app's and the AARs' resources: R for the app and for each
#    library package, and the resource apk that Robolectric reads;
#  - writes Robolectric's test_config.properties.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."

T=target
APP_PACKAGE=com.jalrorex.textrepeater
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/aapt

rm -rf "$T/aar" "$T/res-fixups" "$T/assets" "$GEN"
mkdir -p "$T/aar" "$T/classes" "$T/test-aar-classes" "$GEN" "$T/assets" "$T/res-fixups/values"

res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  dir=$T/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes"
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 knows the API 29 framework only: drop folders for API 31 and up.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)' -exec rm -rf {} +
    res_args+=(-S "$dir/res")
  fi
done
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  dir=$T/aar/test-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  unzip -q -o "$dir/classes.jar" -d "$T/test-aar-classes"
done

# Resource syntax that aapt 1 does not read, rewritten in the unpacked copies.
python3 tools/fix-aar-res.py "$T/res-fixups/values/fixups.xml" src/main/res "$T"/aar/*/res

# Content data: each JSON file becomes a zip archive with that one entry.
cp -r src/main/assets/. "$T/assets/"
prefix=$(sed -n 's:.*<string name="assets_files"[^>]*>\(.*\)</string>.*:\1:p' src/main/res/values/strings.xml)
mkdir -p "$T/assets/$prefix"
for json in src/main/data/*.json; do
  name=$(basename "$json" .json)
  (cd "$(dirname "$json")" && jar cfM "$OLDPWD/$T/assets/$prefix$name.zip" "$name.json")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res -S "$T/res-fixups" "${res_args[@]}" \
  -A "$T/assets" --custom-package "$APP_PACKAGE" \
  -J "$GEN" -F "$T/resources.ap_"

# Library R classes extend the app's, so the libraries read the same ids.
app_r=$GEN/${APP_PACKAGE//.//}/R.java
sed -i 's/public static final class/public static class/' "$app_r"
inner=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for pkg in $(printf '%s\n' "${packages[@]}" | sort -u); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  out=$GEN/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $inner; do
      echo "  public static final class $c extends $APP_PACKAGE.R.$c {}"
    done
    echo "}"
  } > "$out"
done

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
