#!/usr/bin/env bash
# Build step (exec-maven-plugin, generate-sources): puts the AAR libraries' classes on the class path
# and links the app's resources with theirs through Debian's aapt2, making R and resources.apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
PKG=com.fenlavel.chat
FRAMEWORK=$T/tools/android-all.jar
mkdir -p $T/classes $T/test-classes $T/aar $T/aapt $T/generated-sources/r

# 1. Each AAR once: classes into the class path, res compiled, package noted.
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest=$T/classes
  case "$name" in androidx.test.*|androidx.work.work-testing*) dest=$T/test-classes ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$dest" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*' 'module-info.class' 2>/dev/null || true
    # A library's copy of a framework class (android-smsmms carries some) would shadow the framework's: dropped.
    [ -f "$jar" ] && { unzip -Z1 "$jar" 'android/*' 'com/android/*' 'com/google/android/collect/*' 2>/dev/null || true; } | while read -r c; do
      if [[ "$c" != */ ]] && unzip -l "$FRAMEWORK" "$c" >/dev/null 2>&1; then rm -f "$dest/$c"; fi; done
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$dest" = $T/classes ]; then
    if ! aapt2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"; then rm -f "$T/aapt/$name.zip"; exit 1; fi
  fi
  touch "$dir/.done"
done

# 2. The app's own resources, linked last so that they may override library values.
rm -f $T/aapt/app.flat.zip
inputs=()
for z in $T/aapt/*.zip; do inputs+=("$z"); done
app=()
if [ -d src/main/res ]; then
  if ! aapt2 compile --dir src/main/res -o $T/app.flat.zip; then rm -f $T/app.flat.zip; exit 1; fi
  app=(-R $T/app.flat.zip)
fi
# The app's assets go into resources.apk, where Robolectric reads them.
[ -d src/main/assets ] && app+=(-A src/main/assets)
rm -rf $T/generated-sources/r/*
aapt2 link --auto-add-overlay -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${inputs[@]}" "${app[@]}" --java $T/generated-sources/r --output-text-symbols $T/R.txt \
  -o $T/resources.apk 2> >(grep -v "Unknown chunk type '200'" >&2)

# 3. R: the app's nested classes open for extension; each library's R extends them.
R=$T/generated-sources/r/${PKG//.//}/R.java
sed -i 's/public static final class/public static class/' "$R"
types=$(grep -o 'public static class [a-z_]*' "$R" | awk '{print $4}')
for dir in $T/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  lib=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$lib" ] && [ "$lib" != "$PKG" ] || continue
  out=$T/generated-sources/r/${lib//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  { echo "package $lib;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$out"
done
