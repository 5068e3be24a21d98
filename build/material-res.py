# Makes material's resources (written for aapt2, API 34, cardview and constraintlayout) package with
# aapt 1 against the API 29 framework. Usage: material-res.py RES_DIR (called by resources.sh).
import os, re, shutil, sys

res = sys.argv[1]
# API 31+ folders name framework resources this framework lacks; the time picker's layouts need
# constraintlayout, which is not here.
for d in os.listdir(res):
    if re.search(r'-v3\d', d):
        shutil.rmtree(os.path.join(res, d))
for d in os.listdir(res):
    if d.startswith('layout'):
        for f in os.listdir(os.path.join(res, d)):
            if re.match(r'material_(timepicker|textinput_timepicker|radial_view_group|clockface_view|clock_period_toggle)', f):
                os.remove(os.path.join(res, d, f))

values = os.path.join(res, 'values', 'values.xml')
text = open(values).read()
# aapt 1 reads no <macro>: each @macro/ reference gets the macro's value.
macros = dict(re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', text))
text = re.sub(r'\s*<macro name="[^"]*">[^<]*</macro>', '', text)
# aapt 1 takes a fraction only as an item of format fraction.
text = re.sub(r'<dimen name="([^"]*)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
# cardview's CardView style and attributes and drawerlayout 1.1's attribute: declared here instead.
text = text.replace(' parent="CardView"', ' parent=""')
attrs = [('cardBackgroundColor', 'color'), ('cardCornerRadius', 'dimension'), ('cardElevation', 'dimension'),
         ('contentPadding', 'dimension'), ('contentPaddingLeft', 'dimension'), ('contentPaddingRight', 'dimension'),
         ('contentPaddingTop', 'dimension'), ('contentPaddingBottom', 'dimension'), ('drawerLayoutStyle', 'reference')]
text = text.replace('</resources>', ''.join('<attr name="%s" format="%s"/>' % a for a in attrs) + '</resources>')
open(values, 'w').write(text)
for root, _, files in os.walk(res):
    for f in files:
        path = os.path.join(root, f)
        content = open(path).read() if f.endswith('.xml') else ''
        if '@macro/' in content:
            open(path, 'w').write(re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], content))
