#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the AARs' classes on the class path, builds R and the
# resource package with Debian's aapt, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aars/unpacked $T/generated-sources/r
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aars/unpacked
res=(-S src/main/res) assets=() packages=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aars/$scope/*.aar; do
    dir=$T/aars/unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir" && abs=$(realpath "$aar") && (cd "$dir" && jar xf "$abs")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && abs=$(realpath "$jar") && (cd $out && jar xf "$abs")
    done
    [ $scope = test ] && continue
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  done
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=zenneren.fullhdvideoplayer.videoplayer
EOF
