#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes for javac and surefire, res/ for aapt), links the app's
# resources with Debian's aapt into target/resources.ap_ and R, and makes the content server's key.
set -euo pipefail
pkg=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/test-classes $t/unpacked $t/generated-sources/aapt
res_args=() extra=()
for aar in $t/all-aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/unpacked/$name
    out=$t/test-classes
    [ -f "$t/aars/$name.aar" ] && out=$t/classes
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir" && (cd "$dir" && jar xf "$OLDPWD/$aar")
        for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$j" ] && (cd $out && jar xf "$OLDPWD/$j")
        done
        # aapt v1 does not read the aapt2 shorthand <id name="x"/>.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} + 2>/dev/null || true
    fi
    if [ "$out" = "$t/classes" ] && [ -d "$dir/res" ]; then
        res_args+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/aapt \
    --extra-packages "$(IFS=:; echo "${extra[*]}")" -F $t/resources.ap_
if [ ! -f $t/server.p12 ]; then
    keytool -genkeypair -alias content -keyalg RSA -keysize 2048 -validity 3650 -dname CN=content.example \
        -ext SAN=dns:content.example,dns:files.example -keystore $t/server.p12 -storetype PKCS12 \
        -storepass changeit -keypass changeit >/dev/null 2>&1
fi
