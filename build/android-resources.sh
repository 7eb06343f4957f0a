#!/bin/bash
# Generates R with Debian's aapt from src/main/res and the AARs' res/, packs target/resources.ap_ for Robolectric,
# and unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs into target/test-classes).
set -e
base="$1"; target="$2"; framework="$3"
unpacked="$target/aar-unpacked"
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res_args=(); pkgs=()
unpack() { # aar-file classes-dir
    local name dir
    name=$(basename "$1" .aar); dir="$unpacked/$name"
    if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
        for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
            if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
    local pkg
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
}
for a in "$target"/aar/*.aar; do [ -f "$a" ] && unpack "$a" "$target/classes"; done
main_res=("${res_args[@]}"); main_pkgs=("${pkgs[@]}")
for a in "$target"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$target/test-classes"; done
extra=$(printf '%s\n' "${main_pkgs[@]}" | grep -v -x -e 'com.solterix.three.bar' -e 'com.obribex.uimode' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${main_res[@]}" \
    ${extra:+--extra-packages "$extra"} \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
