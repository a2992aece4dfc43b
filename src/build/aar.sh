#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path), then runs Debian's aapt once over the
# app's resources and every AAR's, giving one R class per package and the resource apk Robolectric reads.
# Usage: aar.sh <target dir> <version code> <version name>
set -euo pipefail
target=$1; code=$2; name=$3
modules="cn.welverex.basebiz cn.welverex.ec cn.welverex.lzm.discovery cn.welverex.lzm.express
 cn.welverex.lzm.parking cn.welverex.lzm.startpage cn.welverex.lzm.wifi cn.welverex.notices cn.welverex.res
 cn.welverex.sdk cn.welverex.web com.welverex.entrancecontrol com.welverex.meetingroom com.welverex.myaddress
 com.welverex.propertyservice"
unpack() { # aar, classes dir
  local dir="$target/aar/$(basename "$1" .aar)"
  rm -rf "$dir"; mkdir -p "$dir" "$2"
  unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$2"
  done
  echo "$dir"
}
res=(); packages=$(echo $modules | tr ' ' ':')
for aar in "$target"/aars/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
  fi
done
for aar in "$target"/aars/test/*.aar; do
  [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" > /dev/null
done
mkdir -p "$target/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors --version-code "$code" --version-name "$name" \
  --min-sdk-version 19 --target-sdk-version 28 -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -S src/main/res "${res[@]}" \
  --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"
# ButterKnife's R2: the same fields as each module's R.
for p in $modules cn.welverex.dabaihui; do
  r="$target/generated-sources/r/${p//.//}/R.java"
  sed 's/public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
done
