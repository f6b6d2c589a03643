#!/usr/bin/env bash
# Generates R and the resource package with Debian's aapt, writes the test_config.properties that
# Robolectric reads, and builds the native signing library with gcc.
# Arguments: <src/main> <unpacked AARs> <target dir> <java.home>
set -euo pipefail
main=$1 aars=$2 target=$3 jhome=$4
mkdir -p "$target/generated-sources/r" "$target/native" "$target/test-classes/com/android/tools"

res=(-S "$main/res") packages=(com.jalneria.secol.thirdLibs)
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.jalneria.secol
PROPS

gcc -shared -fPIC -O2 -I"$jhome/include" -I"$jhome/include/linux" \
  -o "$target/native/libTestACCUtil.so" "$main/c/TestACCUtil.c"
