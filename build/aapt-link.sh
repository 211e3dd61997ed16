#!/usr/bin/env bash
# Links the app's resources with the AARs' (Debian's aapt v1) and writes, under the app module's target/:
# generated-sources/aapt (R for the app and every library package), resources.ap_ and the
# test_config.properties by which Robolectric finds them.
# Usage: aapt-link.sh <project root> <app target dir> <aar-res.list> <framework-res.apk> <package> <version name>
set -euo pipefail
root=$1; target=$2; list=$3; framework=$4; pkg=$5
work=$target/aapt; gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"; mkdir -p "$work/assets" "$gen"

# aapt v1 has no navigation type: graphs are linked as xml and R.navigation is written below.
cp -r "$root/src/main/res" "$work/app-res"
if [ -d "$work/app-res/navigation" ]; then
  mkdir -p "$work/app-res/xml"; mv "$work/app-res/navigation"/*.xml "$work/app-res/xml/"; rmdir "$work/app-res/navigation"
fi
{ grep -rlE '@navigation/' "$work/app-res" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
# Every @id/x mentioned, since aapt v1 wants @+id/x before any @id/x.
mkdir -p "$work/ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$work/app-res" | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$work/ids/values/ids.xml"

args=(-S "$work/app-res" -S "$work/ids")
packages=()
while read -r p res assets; do
  [ "$res" != - ] && args+=(-S "$res")
  [ "$assets" != - ] && cp -rn "$assets"/. "$work/assets/"
  [ "$p" != "$pkg" ] && packages+=("$p")
done < "$list"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets"/. "$work/assets/"

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${args[@]}" -A "$work/assets" \
  -I "$framework" -J "$gen" --output-text-symbols "$work" -F "$target/resources.ap_"

# The app's R: inner classes open to the library R classes below, fields stay final; R.navigation added.
rjava=$gen/${pkg//.//}/R.java
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$rjava"
nav=""
for f in "$root"/src/main/res/navigation/*.xml; do
  [ -f "$f" ] || continue
  n=$(basename "$f" .xml); nav+="        public static final int $n = xml.$n;"$'\n'
done
if [ -n "$nav" ]; then
  body=$(head -n -1 "$rjava"); { echo "$body"; echo "    public static final class navigation {"; printf '%s' "$nav"; echo "    }"; echo "}"; } > "$rjava"
fi

# Each library package's R: the app's R under that name, resolved through the superclass.
types=$(sed -n -E 's/^    public static class ([a-z_]+) \{/\1/p' "$rjava")
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
  # A package whose R the sources already hold keeps it.
  [ -f "$root/src/main/java/${p//.//}/R.java" ] && continue
  mkdir -p "$gen/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "    public static final class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$gen/${p//.//}/R.java"
done

mkdir -p "$target/generated-test-resources/aapt/com/android/tools"
cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$work/assets
android_custom_package=$pkg
PROPS

cat > "$gen/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$pkg";
    public static final String VERSION_NAME = "$6";
}
JAVA
