#!/usr/bin/env bash
# Android build step, run by Maven in generate-sources: puts the AARs' classes on the class path,
# links the AARs' and the app's resources with Debian's aapt2 into target/app.apk and R classes,
# and tells Robolectric where the app's manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
T=target
AAPT2=${AAPT2:-aapt2}
mkdir -p "$T/aar" "$T/flat" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# The AARs change only with the pom: unpack and compile them once.
if [ ! -f "$T/aar/.done" ] || [ pom.xml -nt "$T/aar/.done" ]; then
    rm -rf "$T/aar" "$T/flat"; mkdir -p "$T/aar" "$T/flat"
    for aar in "$T"/aars/*.aar; do
        name=$(basename "$aar" .aar)
        dir="$T/aar/$name"
        mkdir -p "$dir"
        unzip -qq -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*'
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # this aapt2 rejects <macro>: each is one ?attr/x, so put the value in its place
            if grep -rq '<macro ' "$dir/res"; then
                python3 - "$dir/res" <<'EOF'
import os, re, sys
root = sys.argv[1]
macros = {}
for base, _, files in os.walk(root):
    for f in files:
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(base, f), encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
for base, _, files in os.walk(root):
    for f in files:
        p = os.path.join(base, f)
        s = open(p, encoding='utf-8').read()
        t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
        t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            open(p, 'w', encoding='utf-8').write(t)
EOF
            fi
            # looking up a framework drawable by name crashes this aapt2 on android-all 14's table
            { grep -rlE '@android:drawable/' "$dir/res" || true; } | xargs -r sed -i -E 's#@android:drawable/[A-Za-z0-9_]+#@null#g'
            "$AAPT2" compile --dir "$dir/res" -o "$T/flat/$name.zip"
        fi
    done
    touch "$T/aar/.done"
fi

rm -f "$T/flat/app.zip"
"$AAPT2" compile --dir src/main/res -o "$T/flat/app.zip"
libs=()
for f in "$T"/flat/*.zip; do
    [ "$f" = "$T/flat/app.zip" ] || libs+=(-R "$f")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
"$AAPT2" link --auto-add-overlay --no-version-vectors "${libs[@]}" -R "$T/flat/app.zip" \
    --manifest src/main/AndroidManifest.xml -I "$T/framework/android-all-14.jar" \
    -o "$T/app.apk" --java "$T/generated-sources/r" --non-final-ids

# The app's R holds every merged id; each library package gets an R whose classes extend it.
app=io.zenderen.zenderen
appR="$T/generated-sources/r/${app//.//}/R.java"
sed -i 's/public static final class \([a-z_]*\) {/public static class \1 {/' "$appR"
types=$(grep -o 'public static class [a-z_]*' "$appR" | awk '{print $4}')
for manifest in "$T"/aar/*/AndroidManifest.xml; do
    pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && [ "$pkg" != "$app" ] || continue
    out="$T/generated-sources/r/${pkg//.//}"
    mkdir -p "$out"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do echo "    public static final class $t extends $app.R.$t {}"; done
        echo "}"
    } > "$out/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=$app
EOF
