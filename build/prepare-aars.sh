#!/usr/bin/env bash
# Unpacks the AARs listed (in Maven's resolution order) in $2 under $1: their classes go to $1/classes,
# their res/ is rewritten into what Debian's aapt (v1) reads, and $1/aar-res.list gets one line per AAR:
# "<manifest package> <res dir|-> <assets dir|->".
set -euo pipefail
target=$1
list=$2
mkdir -p "$target/classes" "$target/aars"
: > "$target/aar-res.list"

# Rewrites of aapt2-only syntax; see build/README section of the project README.
sanitize_res() {
  local res=$1
  find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
  find "$res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:[^"]*")#\1\2#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  declare_ids "$res"
}

# Declares every @id/x that the XML mentions, since aapt v1 wants @+id/x before @id/x.
declare_ids() {
  local res=$1 ids
  ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$res" 2>/dev/null | sed -E 's#@\+?id/##' | sort -u || true)
  [ -n "$ids" ] || return 0
  mkdir -p "$res/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    for id in $ids; do echo "  <item type=\"id\" name=\"$id\"/>"; done
    echo '</resources>'; } > "$res/values/aapt1-ids.xml"
}

n=0
tr ':' '\n' < "$list" | while read -r aar; do
  [ -n "$aar" ] || continue
  n=$((n + 1))
  dir="$target/aars/$(printf '%03d' "$n")-$(basename "$aar" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
  done
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  res=-; assets=-
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then sanitize_res "$dir/res"; res="$dir/res"; fi
  [ -d "$dir/assets" ] && assets="$dir/assets"
  echo "$pkg $res $assets" >> "$target/aar-res.list"
done
