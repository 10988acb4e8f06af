#!/usr/bin/env bash
# Android resource/AAR step for a plain-Maven Android module (no Gradle, no SDK).
# usage: android-build.sh MODULE_DIR BUILD_DIR APP_PACKAGE [EXTRA_PACKAGE...]
# Needs: aapt2 + /usr/share/android-framework-res/framework-res.apk (apt-get install -y aapt android-framework-res)
set -euo pipefail
MOD=$1; T=$2; PKG=$3; shift 3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
FLAT=$T/res-flat; GEN=$T/generated-sources/r
mkdir -p "$FLAT" "$T/classes" "$T/test-classes/com/android/tools"

# 1. unzip the AARs listed by dependency:build-classpath (once), AAR classes -> output dirs
#    (main AARs -> target/classes, androidx.test AARs -> target/test-classes)
unpack_aars() { # $1 list file, $2 unzip root, $3 classes dest
  local f d j
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | while read -r f; do
    [ -n "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d "$3"
      done
      touch "$d/.done"
    fi
  done
}
unpack_aars "$T/aars.txt" "$T/aars" "$T/classes"
unpack_aars "$T/test-aars.txt" "$T/test-aars" "$T/test-classes"

# 2. compile each AAR's res once (cached), remember its package for --extra-packages.
#    Overlays: later -R wins, so go through the POM order reversed (first-declared AAR wins, app wins over all).
overlays=(); pkgs=("$@")
for f in $( { tr ":" "\n" < "$T/aars.txt"; echo; } | tac); do
  name=$(basename "$f" .aar); d=$T/aars/$name
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$FLAT/$name.zip
    [ -f "$z" ] || "$AAPT2" compile --dir "$d/res" -o "$z"
    overlays+=(-R "$z")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && pkgs+=("$p")
  fi
done

# 3. app resources (always recompiled; cheap)
rm -f "$FLAT/app.zip"
"$AAPT2" compile --dir "$MOD/src/main/res" -o "$FLAT/app.zip"

# 4. link: libraries as -R overlays (so duplicate styleables, e.g. FloatingActionButton, merge)
rm -rf "$T/r-tmp"; mkdir -p "$T/r-tmp" "$GEN"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
"$AAPT2" link -o "$T/resources.ap_" -I "$FW" \
  --manifest "$MOD/src/main/AndroidManifest.xml" \
  --auto-add-overlay --java "$T/r-tmp" ${extra:+--extra-packages "$extra"} \
  "${overlays[@]}" -R "$FLAT/app.zip"

# copy only changed R.java files, so an unchanged build does not make javac recompile ~19 big R classes
(cd "$T/r-tmp" && find . -name R.java) | while read -r f; do
  cmp -s "$T/r-tmp/$f" "$GEN/$f" || { mkdir -p "$(dirname "$GEN/$f")"; cp "$T/r-tmp/$f" "$GEN/$f"; }
done
(cd "$GEN" && find . -name R.java) | while read -r f; do [ -f "$T/r-tmp/$f" ] || rm -f "$GEN/$f"; done

# 5. tell Robolectric where the resources APK / manifest / package are
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MOD/src/main/AndroidManifest.xml
android_custom_package=$PKG
PROPS
