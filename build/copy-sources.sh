#!/usr/bin/env bash
# Copies src/main/java and src/test/java to <target>/app-src and <target>/app-test-src, leaving out the
# packages listed (one path under com/garrezo/neufmois a line) in <excluded list>: those still out of the build.
set -euo pipefail
root=$1; target=$2; excluded=$3
for set in main:app-src test:app-test-src; do
  src=$root/src/${set%%:*}/java; out=$target/${set#*:}
  rm -rf "$out"; mkdir -p "$out"
  [ -d "$src" ] || continue
  cp -r "$src"/. "$out"/
  { grep -vE '^\s*(#|$)' "$excluded" || true; } | while read -r p; do rm -rf "$out/com/garrezo/neufmois/$p"; done
done
