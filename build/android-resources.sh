#!/usr/bin/env bash
# Makes the Android resources with Debian's aapt: unpacks the AARs that Maven copied into target/aar,
# puts their classes on the class path (target/classes, target/test-classes), rewrites their res for
# aapt 1, and links src/main/res with them into R.java files and target/android/resources.ap_.
# Usage: android-resources.sh <basedir> <target> <app package> <extra R packages, colon-separated>
set -euo pipefail
base=$1; target=$2; pkg=$3; extra=$4
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$fw" ] || { echo "$fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

exploded=$target/aar/exploded
rm -rf "$exploded" "$target/generated-sources/r"
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/android"

unpack() { # aar dir, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir=$exploded/$name
  mkdir -p "$dir"
  (cd "$dir" && { unzip -qo "$aar" 2>/dev/null || jar xf "$aar"; })
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    (cd "$out" && { unzip -qo "$jar" -x 'META-INF/*' 2>/dev/null || jar xf "$jar"; })
  done
}
for aar in "$target"/aar/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

# aapt 1 pitfalls in the libraries' res (never in src/)
find "$exploded" -path '*/res/*' -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -prune -exec rm -rf {} +
find "$exploded" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
find "$exploded" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +

# link order: the app first, then the AARs in class-path order (dependents first)
res_args=(-S "$base/src/main/res")
packages=$extra
: > "$target/android/aar-res-dirs.txt"
while read -r line; do
  ga=$(echo "$line" | sed -nE 's/^ *([^:]+):([^:]+):aar:([^:]+):.*/\2-\3/p')
  [ -n "$ga" ] || continue
  dir=$exploded/$ga
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); echo "$dir/res" >> "$target/android/aar-res-dirs.txt"; fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    p=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && packages=$packages:$p
  fi
done < "$target/aar/order.txt"

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" --output-text-symbols "$target/android" \
  --extra-packages "$packages" -F "$target/android/resources.ap_"
