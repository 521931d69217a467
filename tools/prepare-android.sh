#!/usr/bin/env bash
# Build step for Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, packages the app's and the libraries' resources
# with Debian's aapt into target/kalatist.ap_ (the package Robolectric loads) and compiles the
# libraries' R classes. The app's own R.java and androidx/lifecycle/extensions/R.java are the
# committed ones, so the generated copies are left out.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/x" "$t/r"
mkdir -p "$t/aar/x" "$t/r" "$t/classes" "$t/test-classes"
res=()
packages=()
unpack() { # $1: folder of .aar files, $2: where their classes go
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="$t/aar/x/$(basename "$aar" .aar)"
        [ -d "$dir" ] && continue
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
        if [ -d "$dir/res" ] || [ -e "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
}
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"
# aapt v1 does not know aapt2's <id name="x"/> in values files.
find "$t/aar/x" -path '*/res/values*' -name '*.xml' -exec \
    sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$t/kalatist.ap_" -J "$t/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
find "$t/r" -name R.java ! -path '*/com/mobile/kalatist/*' ! -path '*/androidx/lifecycle/extensions/*' > "$t/r/sources"
javac -nowarn -encoding UTF-8 -d "$t/classes" @"$t/r/sources"
