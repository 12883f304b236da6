#!/usr/bin/env bash
# Puts the classes of the unpacked AARs (target/aars, target/test-aars) on the class path and links
# the app's and the libraries' resources with aapt into R classes and a resource package that
# Robolectric loads (target/resources.ap_, named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/libres"

unpack_classes() { # aar dir, destination
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

# Each AAR is unpacked once into a folder of its name.
for file in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$file" ] || continue
  dir=${file%.aar}
  [ -d "$dir" ] || unzip -qo "$file" -d "$dir"
done

res_dirs=()
packages=()
for aar in "$T"/aars/*/; do
  name=$(basename "$aar")
  unpack_classes "$aar" "$T/classes"
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  rm -rf "$T/libres/$name"
  cp -r "$aar/res" "$T/libres/$name"
  # aapt 10 reads older resource syntax: ids as items, forward @id references, no formats on
  # re-declared android attributes.
  find "$T/libres/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$T/libres/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_dirs+=(-S "$T/libres/$name")
  package=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed -E 's/.*<manifest[^>]*package="([^"]*)".*/\1/')
  case "$package" in
    # The first commit holds these R classes.
    androidx.lifecycle.ktx|androidx.lifecycle.runtime|androidx.lifecycle.process|androidx.lifecycle.service|\
    androidx.lifecycle.viewmodel.ktx|androidx.lifecycle.viewmodel.savedstate|androidx.savedstate.ktx) ;;
    *) packages+=("$package") ;;
  esac
done
for aar in "$T"/test-aars/*/; do
  [ -d "$aar" ] && unpack_classes "$aar" "$T/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}:com.twilio.video.quickstart.kotlin")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.app.maktoub
PROPS
