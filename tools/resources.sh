#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied into $1/aars, merges their classes into $1/classes
# (the test-only ones into $1/test-aar-classes), pins the view ids of ResourceIds in a public.xml, and runs
# Debian's aapt over the app's res/ and every AAR's res/: R for each package, the resource apk for Robolectric.
set -euo pipefail
T=$(cd "$1" && pwd)
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK is missing: apt-get install android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/test-aar-classes" "$T/gen-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-aar-classes" "$T/gen-res/values" "$T/generated-sources/r"

res_args=()
packages=()
for f in "$T"/aars/*.aar; do
  name=$(basename "$f" .aar)
  dir="$T/aar/$name"
  mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  case "$name" in
    monitor-*|espresso-idling-resource-*) dest="$T/test-aar-classes" ;;
    *) dest="$T/classes" ;;
  esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$dest"
    # Kotlin libraries' top-level functions (core-ktx's isVisible, toUri ...) are found through their module file.
    [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true; }
  done
  [ "$dest" = "$T/classes" ] || continue
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# dagger-android-support of this version names android.support: point it at AndroidX, as jetifier does.
python3 "$ROOT/tools/jetify.py" "$T/classes/dagger/android/support"

# ResourceIds holds the view ids the code uses by number: aapt gives R.id.x exactly ResourceIds.x.
python3 - "$ROOT/src/main/java/com/norvavik/amedigital/ResourceIds.java" "$T/gen-res/values" <<'PY'
import re, sys
src, out = sys.argv[1], sys.argv[2]
ids = re.findall(r'public static final int (\w+) = (\d+);', open(src).read())
with open(out + '/public.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name, value in ids:
        f.write('    <public type="id" name="%s" id="0x%08x" />\n' % (name, int(value)))
    f.write('</resources>\n')
with open(out + '/ids.xml', 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for name, _ in ids:
        f.write('    <item type="id" name="%s" />\n' % name)
    f.write('</resources>\n')
PY

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$T/gen-res" -S "$ROOT/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"

mkdir -p "$T/generated-sources/r/com/norvavik/amedigital"
cat > "$T/generated-sources/r/com/norvavik/amedigital/BuildConfig.java" <<'JAVA'
package com.norvavik.amedigital;

/** Written by tools/resources.sh, as Android's build writes it. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.norvavik.amedigital";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
JAVA
