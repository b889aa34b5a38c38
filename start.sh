#!/usr/bin/env bash
# Starts the Eclipse IDE (Debian's Eclipse 4.26 platform) with this project's bundles, under the
# product that the brand plug-in defines. Build first: mvn package. With the argument "test" the
# test bundle comes too: it runs the tests inside the IDE, prints 'N passed, N failed' and ends it.
set -eu
cd "$(dirname "$0")"
t=$PWD/target
rm -rf "$t/configuration" "$t/workspace" "$t/xdg" "$t/browser.log"
mkdir -p "$t/configuration" "$t/install" "$t/workspace"
cp -r stubs/browser "$t/xdg"   # the browser stand-in, as the handler of web addresses
export XDG_DATA_HOME=$t/xdg XDG_CONFIG_HOME=$t/xdg PATH=$t/xdg:$PATH STUB_BROWSER_LOG=$t/browser.log

declare -A seen
list=""
add() { list="$list,reference:file:$1$2"; }
for j in /usr/lib/eclipse/plugins/*.jar /usr/share/java/*.jar; do
  f=$(readlink -f "$j")
  [ -z "${seen[$f]:-}" ] || continue
  seen[$f]=1
  bsn=$(unzip -p "$f" META-INF/MANIFEST.MF 2>/dev/null | tr -d '\r' | sed -n 's/^Bundle-SymbolicName: *\([^;]*\).*/\1/p')
  case "$bsn" in
    ""|org.eclipse.osgi|org.eclipse.equinox.launcher|org.eclipse.swt*|org.junit) ;;  # junit4: its manifest does not parse
    org.eclipse.equinox.common|org.eclipse.core.runtime|org.apache.felix.scr|org.eclipse.equinox.event) add "$f" @2:start ;;
    *) add "$f" "" ;;
  esac
done
for f in "$t"/host/*.jar; do add "$f" ""; done
for f in "$t"/plugins/*.jar; do
  case "${f##*/}" in *.tests.jar) [ "${1:-}" != test ] || add "$f" "" ;; *) add "$f" @start ;; esac
done
cat > "$t/configuration/config.ini" <<INI
osgi.bundles=${list#,}
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
INI
exec java -Dosgi.framework=file:/usr/lib/eclipse/plugins/org.eclipse.osgi_3.18.200.jar \
  -Dosgi.install.area=file:"$t/install/" \
  -jar /usr/lib/eclipse/plugins/org.eclipse.equinox.launcher_1.6.400.jar \
  -clean -configuration "$t/configuration" -data "$t/workspace" -consoleLog \
  -product com.fenvavio.lpcxpresso.brand.product
