#!/usr/bin/env bash
# Links the app's resources with those of its AARs through Debian's aapt2, the way the Android build would:
# unpacks each AAR's classes.jar onto the class path, writes every R class (the app's three packages and each
# AAR's own) and the resource package that Robolectric reads (test_config.properties).
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$out/aar-x
rm -rf "$work" "$out/generated-r"
mkdir -p "$work/flat" "$out/generated-r" "$out/classes" "$out/test-classes/com/android/tools"

packages=()
overlays=()
for aar in "$out"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$work/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # Robolectric's own AARs go on the test class path only
    if [ -f "$out/aars/main/$name.aar" ]; then dest=$out/classes; else dest=$out/test-classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
        # Kotlin reads its top-level functions (lifecycleScope, findNavController...) through these
        unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
    done
    [ -f "$out/aars/main/$name.aar" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # These two R classes stand in the tree with the ids that the code keeps
    case "$pkg" in androidx.recyclerview|androidx.lifecycle.runtime|"") ;; *) packages+=("$pkg") ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
        overlays+=(-R "$work/flat/$name.zip")
    fi
done

if [ -d "$base/src/main/res" ]; then
    aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
    overlays+=(-R "$work/flat/app.zip")
fi
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

extra=$(IFS=:; echo "com.letsplott.plott:com.example.baseble:${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" \
    -o "$out/resources.apk" --java "$out/generated-r" \
    --custom-package com.ralralio.qingpu.smarttools --extra-packages "$extra" \
    --stable-ids "$base/build/stable-ids.txt" --auto-add-overlay --no-version-vectors \
    "${assets[@]}" "${overlays[@]}"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=com.ralralio.qingpu.smarttools
PROPS
