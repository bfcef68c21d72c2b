#!/bin/bash
# Run by Maven in generate-sources (pom.xml). Puts the classes of the AndroidX and Material AARs on the
# class path (test-only AARs on the test class path), and links src/main/res with the AARs' res by
# Debian's aapt into R (target/generated-sources/r) and the resource package Robolectric loads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=$ROOT/target
APP=com.gartavo.metaldetector.emfdetector.detector
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/unpacked"

# Unpacks one AAR once (res made readable for aapt1) and prints its folder.
unpack() {
  local dir=$T/unpacked/$(basename "$1" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir.tmp" && (cd "$dir.tmp" && jar xf "$1")
    if [ -d "$dir.tmp/res" ]; then
      find "$dir.tmp/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
         s/(<attr) format="[^"]*" (name="android:[^"]+")/$1 $2/g; s/(<attr name="android:[^"]+") format="[^"]*"/$1/g'
      find "$dir.tmp/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's/"\@id\//"\@+id\//g'
    fi
    mv "$dir.tmp" "$dir"
  fi
  echo "$dir"
}

# Extracts the classes of a set of AARs into a classes folder, removing what the last build put there.
extract() { # $1 = AAR folder, $2 = classes folder, $3 = AARs to leave out
  local record=$T/unpacked/$(basename "$2").extracted stamp
  stamp=$(ls "$1" | grep -vxF -f <(ls "$3" 2>/dev/null) || true)
  [ -f "$record.stamp" ] && [ "$stamp" == "$(cat "$record.stamp")" ] && return 0
  [ -f "$record" ] && (cd "$2" && xargs -r rm -f < "$record")
  : > "$record"
  for name in $stamp; do
    local dir; dir=$(unpack "$1/$name")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      (cd "$2" && jar xf "$jar" && jar tf "$jar" | grep -v '/$' >> "$record")
    done
  done
  echo "$stamp" > "$record.stamp"
}
extract "$T/aars/main" "$T/classes" /nonexistent
extract "$T/aars/test" "$T/test-classes" "$T/aars/main"

# One aapt run over the app's res and every AAR's res (the app's first, so that it wins).
res_args=()
for aar in "$T"/aars/main/*.aar; do
  dir=$(unpack "$aar")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
GEN=$T/generated-sources/r
rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I "$FRAMEWORK" -J "$GEN" -F "$T/app.ap_"

# The app's R with open nested classes, and for each library package a small R whose nested classes
# extend them, so that the libraries' field reads resolve to the app's ids.
APP_R=$GEN/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
for aar in "$T"/aars/main/*.aar; do
  dir=$(unpack "$aar")
  [ -f "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  out=$GEN/${pkg//.//}/R.java
  [ "$pkg" != "$APP" ] && [ ! -f "$out" ] || continue
  mkdir -p "$(dirname "$out")"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $(awk '{print $2}' "$dir/R.txt" | sort -u); do
      grep -q "public static class $type " "$APP_R" && echo "  public static final class $type extends $APP.R.$type {}"
    done
    echo "}"
  } > "$out"
done
