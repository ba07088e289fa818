#!/usr/bin/env bash
# Run by Maven (generate-sources) from the project root, after the AARs are copied to target/aars.
# Unpacks each AAR's classes into target/classes, so javac and surefire see them, and runs aapt on
# the app's res and the AARs' res: R for the app and for each library, and target/resources.ap_,
# which Robolectric loads. Three kinds of library resource that aapt v1 rejects are rewritten first.
set -euo pipefail
aars=target/aar
rm -rf "$aars" target/generated-sources/r
mkdir -p "$aars" target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir="$aars/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    # An android: attribute may not restate its format inside a declare-styleable, and a
    # percentage is a fraction, not a dimension.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr \1/g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    # Ids that a layout names before the layout that declares them.
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
rm -rf target/classes/META-INF
# API 31 resources name colours that the API 29 framework-res.apk lacks: their folders are skipped.
aapt package -f -m --auto-add-overlay \
    --ignore-assets '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:<dir>*-v31' \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
