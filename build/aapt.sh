#!/usr/bin/env bash
# Android resources and AARs for a Maven build, with Debian's aapt (v1).
#  - unzips every AAR listed by dependency:build-classpath (target/aars.txt, target/test-aars.txt)
#    into target/aar/<groupId>.<artifactId>.<version>/
#  - copies each AAR's classes.jar (+ libs/*.jar) into target/classes (compile/runtime AARs)
#    or target/test-classes (test-only AARs), which puts them on Maven's class paths
#  - runs aapt over src/main/res + every AAR's res: R.java for the app package and every
#    AAR package (--extra-packages) into target/generated-sources/r, resources into target/<apk>
#  - writes target/android-all-system.jar, android-all without android.os.Build for the tests'
#    system class path (pom.xml, surefire): RxJava probes Build there, outside Robolectric's sandbox
# Usage: aapt.sh <basedir> <builddir> <apk-name> <local-maven-repo> <android-all-version>
set -euo pipefail
base=$1; target=$2; apk=$3; repo=$4; android_all=$5
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v unzip >/dev/null || { echo "unzip missing: apt-get install -y unzip" >&2; exit 1; }
command -v zip >/dev/null || { echo "zip missing: apt-get install -y zip" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

jar_into() { # <jar> <dir>: its classes, not its META-INF
  unzip -qo "$1" -x 'META-INF/*' -d "$2" 2>&1 | { grep -v 'excluded filename not matched' || true; }
}
# unzip one AAR and put its jars on a class path directory; prints the unpacked dir
unpack() { # <aar> <classes-dest>
  local aar=$1 dest=$2 d
  d=${aar#"$repo"/}; d="$target/aar/$(dirname "$d" | tr / .)"   # e.g. android.arch.core.runtime.1.1.1
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    touch "$d/.unpacked"
  fi
  mkdir -p "$dest"
  if [ -f "$d/classes.jar" ]; then jar_into "$d/classes.jar" "$dest"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then jar_into "$j" "$dest"; fi; done
  echo "$d"
}
aars() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep -v '^$' || true; }

res_args=(-S "$base/src/main/res")
pkgs=()
while read -r aar; do
  d=$(unpack "$aar" "$target/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done < <(aars "$target/aars.txt")
while read -r aar; do unpack "$aar" "$target/test-classes" >/dev/null; done < <(aars "$target/test-aars.txt")

extra=$(printf '%s\n' ${pkgs[@]+"${pkgs[@]}"} | awk 'NF && !seen[$0]++' | paste -sd: -)
asset_args=(); if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi
rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" ${asset_args[@]+"${asset_args[@]}"} \
  -I "$framework" \
  ${extra:+--extra-packages "$extra"} \
  -J "$target/generated-sources/r" \
  -F "$target/$apk"
find "$target/generated-sources/r" -name Manifest.java -delete  # the first commit holds its own Manifest.java
jar="$repo/org/robolectric/android-all/$android_all/android-all-$android_all.jar"
if [ ! -f "$target/android-all-system.jar" ] || [ "$jar" -nt "$target/android-all-system.jar" ]; then
  cp "$jar" "$target/android-all-system.jar"
  zip -q -d "$target/android-all-system.jar" 'android/os/Build.class' 'android/os/Build$*'
fi
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R.java for $(find "$target/generated-sources/r" -name R.java | wc -l) packages -> $target/$apk"
