// Stand-in for the component library's radio button group panel (RadioButtonGroupPanel): the
// project only declares fields of this type, so it is a plain BorderPanel; see stubs/README.md.
package symantec.itools.awt;

public class RadioButtonGroupPanel extends BorderPanel
{
}
