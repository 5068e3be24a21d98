#!/bin/sh
# Packages src/main/res with the AARs' resources (Debian's aapt), and writes each AAR package's R class.
# Usage: build/resources.sh BASEDIR TARGETDIR SOURCESDIR FRAMEWORK_RES_APK
set -e
base=$1; target=$2; sources=$3; framework=$4
res=$target/aar-res; gen=$target/gen-r
rm -rf "$res" "$gen"; mkdir -p "$res" "$gen"
packages=""; dirs=""
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  mkdir -p "$res/$name"; (cd "$res/$name" && jar xf "$aar" res R.txt AndroidManifest.xml)
  case "$name" in material-*) python3 "$base/build/material-res.py" "$res/$name/res";; esac
  [ -d "$res/$name/res" ] && dirs="$dirs -S $res/$name/res"
  if [ -s "$res/$name/R.txt" ]; then
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$res/$name/AndroidManifest.xml")"
  fi
done
# aapt 1 reads neither <id> tags nor android:lStar (API 31; the framework here is API 29)
find "$res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; /<attr name="android:lStar"/d; s/ android:lStar="[^"]*"//g' {} +
aapt package -f -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $dirs --auto-add-overlay \
  -I "$framework" -F "$target/resources.ap_" -J "$gen" --non-constant-id
# io/privonor/wave/R.java stays the R class; each AAR package gets the same symbols under its own name.
# ColorStateListItem_android_lStar points at the item's own lStar slot, which aapt 1 keeps.
for p in $packages; do
  d="$sources/$(echo "$p" | tr . /)"; mkdir -p "$d"
  sed -e "s/^package io\.privonor\.wave;/package $p;/" \
      -e 's/^\( *public static int ColorStateListItem_\)lStar = \([0-9]*\);/&\n\1android_lStar = \2;/' "$gen/R.java" > "$d/R.java"
done
