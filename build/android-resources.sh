#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, links the app's
# and the libraries' resources with Debian's aapt into target/resources.ap_, writes R for the app
# and for each library, and the test_config.properties through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$AAR" "$GEN" "$T/symbols"
mkdir -p "$AAR" "$GEN" "$T/classes" "$T/symbols" "$T/aapt-extra/values"

res_args=()
for aar in "$T"/aars/*.aar; do
  dir=$AAR/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$T/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name="x"/> nor a format on a redefined android: attr.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    res_args+=(-S "$dir/res")
  fi
done

# Every id that a library names, declared up front for the forward @id/ references in its layouts.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  cat "$AAR"/*/R.txt 2>/dev/null | awk '$2 == "id" { print "    <item type=\"id\" name=\"" $3 "\"/>" }' | sort -u
  echo '</resources>'
} > "$T/aapt-extra/values/ids.xml"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res_args[@]}" -S "$T/aapt-extra" \
  -A src/main/assets -J "$GEN" --output-text-symbols "$T/symbols" \
  -F "$T/resources.ap_"

# Each library reads its own R: its R.txt names, with the values that the link gave them.
for dir in "$AAR"/*/; do
  [ -s "$dir/R.txt" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.omnimd.egfr ] || continue
  out=$GEN/${pkg//.//}
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    NR == FNR { value[$2 " " $3] = substr($0, index($0, $4)); next }
    ($2 " " $3) in value { types[$2] = 1; line[$2] = line[$2] "    public static " $1 " " $3 " = " value[$2 " " $3] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" line[t] "  }"
      print "}"
    }' "$T/symbols/R.txt" "$dir/R.txt" > "$out/R.java"
done

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.omnimd.egfr
EOF
